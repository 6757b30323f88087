/*
 * No-argument supplier for the statistic notification settings fragment. Depending on the mode
 * fixed at construction, it returns either a checked-change listener or the fragment's view model
 * factory. Modes 0, 1 and 2 build a new StatisticNotificationCheckedListener with the same mode
 * number, so each call yields a fresh listener. Any other mode returns fragment.viewModelFactory.
 * When that field is null, it calls Checks.throwUninitializedPropertyAccessException with
 * "factory".
 */
package qi;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;

import app.display.Checks;

import kotlin.jvm.functions.Function0;

import lambdas.FunctionBase;

public final class ViewModelFactoryProvider extends FunctionBase implements Function0 {
    public final int mode;
    public final StatisticNotificationSettingsFragment fragment;

    public ViewModelFactoryProvider(StatisticNotificationSettingsFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        StatisticNotificationSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                return createListener();
            case 1:
                return createListener();
            case 2:
                return createListener();
            default:
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory != null) {
                    return factory;
                }
                Checks.throwUninitializedPropertyAccessException("factory");
                // throw null ends the branch without a return value. Should the call above return,
                // Java raises a NullPointerException here.
                throw null;
        }
    }

    public final StatisticNotificationCheckedListener createListener() {
        int i = mode;
        StatisticNotificationSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                return new StatisticNotificationCheckedListener(fragment, 0);
            case 1:
                return new StatisticNotificationCheckedListener(fragment, 1);
            default:
                return new StatisticNotificationCheckedListener(fragment, 2);
        }
    }
}
