/*
 * Flow collector that writes each emitted value into a debug text view and returns Unit at once,
 * never suspending. Kind 0 expects Result values and shows their toString in the update-state
 * view. Any other kind expects Strings for the build-configs view.
 */
package app.debug;

import android.widget.TextView;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;

import app.result.Result;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class DebugStateUpdater implements FlowCollector {
    public final int kind;

    public final DebugFragment fragment;

    public DebugStateUpdater(DebugFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind2 = this.kind;
        DebugFragment debugFragment = this.fragment;
        switch (kind2) {
            case 0:
                Result result = (Result) obj;
                TextView textView = (TextView) debugFragment.findCachedView(R.id.tvFragmentDebugUpdateState);
                // If the cached view lookup returns null, the emission is skipped.
                if (textView != null) {
                    textView.setText(result.toString());
                }
                return unit;
            default:
                // An emission that is not a String makes this cast throw ClassCastException.
                String str = (String) obj;
                TextView textView2 = (TextView) debugFragment.findCachedView(R.id.etFragmentDebugBuildConfigs);
                if (textView2 != null) {
                    textView2.setText(str);
                }
                return unit;
        }
    }
}
