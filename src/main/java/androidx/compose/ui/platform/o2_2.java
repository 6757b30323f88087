package androidx.compose.ui.platform;

import com.dradavia.presentation.main.MainActivity;

import app.connectivity.BaseFragment;
import app.monitor.BatteryState;
import app.network2.DisconnectedState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector of the states a screen watches while started, chosen by kind. Kind 1: a screen's
 * network state; a lost connection shows the no-connection dialog. Kind 2: the activity's battery
 * state, which its view model hands on to the home screen; a low battery while not charging shows
 * the low-battery warning.
 */
public final class o2_2 implements FlowCollector<Object> {
    public final Object target;
    public final int kind;

    public o2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 1:
                if (value instanceof DisconnectedState) {
                    ((BaseFragment) target).showOnLifecycle(null);
                }
                break;
            default:
                MainActivity activity = (MainActivity) target;
                activity.getViewModel().triggerAdded.setValue((BatteryState) value);
                if (((BatteryState) value).isLowBatteryNotCharging()) {
                    activity.showLowBatteryWarning();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
