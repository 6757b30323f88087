/*
 * A two-argument function bound to a HomeFragment that forwards a trigger's new enabled flag and
 * its UI model to HomeFragment.toggleTrigger. The code only records which adapter the callback was
 * made for; both codes take the same path.
 */
package app.home;

import app.display.Checks;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import app.trigger.TriggerUiModel;

import com.dradavia.presentation.main.fragments.home.HomeFragment;

public final class HomeFragmentCallback extends FunctionReference implements Function2 {

    public final int code;

    public HomeFragmentCallback(HomeFragment fragment, int code) {
        super(2, fragment);
        this.code = code;
    }

    /**
     * The receiver is the fragment passed to the constructor, cast back to HomeFragment; a null
     * uiModel fails the parameter check before the toggle runs.
     */
    public final void onSettingChanged(boolean enabled, TriggerUiModel uiModel) {
        Object owner = this.receiver;
        switch (code) {
            case 0:
                Checks.checkNotNullParameter(uiModel, "p1");
                HomeFragment.toggleTrigger((HomeFragment) owner, enabled, uiModel);
                return;
            default:
                Checks.checkNotNullParameter(uiModel, "p1");
                HomeFragment.toggleTrigger((HomeFragment) owner, enabled, uiModel);
                return;
        }
    }

    @Override
    public final Object invoke(Object enabled, Object uiModel) {
        Unit unit = Unit.INSTANCE;
        switch (code) {
            case 0:
                onSettingChanged((Boolean) enabled, (TriggerUiModel) uiModel);
                return unit;
            default:
                onSettingChanged((Boolean) enabled, (TriggerUiModel) uiModel);
                return unit;
        }
    }
}
