/*
 * Zero-argument callback for the settings fragment. Kind 0 logs the video-tutorials list event,
 * navigates to the help center and returns Unit. SettingsClickListener kind 3 runs it through
 * runInBackground. Any other kind returns the fragment's view model factory.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;

import analytics2.AnalyticsTracker;
import analytics2.VideoTutorialsListViewEvent;

import app.display.Checks;

import navhost.FragmentNavigation;

import navigation.NavAction;
import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import lambda.Lambda;

public final class SettingsProvider extends Lambda implements Function0 {
    public final int kind;

    public final SettingsFragment fragment;

    public SettingsProvider(SettingsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                int noFlags = SettingsFragment.NO_FLAGS;
                settingsFragment.getAnalyticsHelper();
                // The event is dispatched before navigation, so it is logged even if navigate
                // throws.
                AnalyticsTracker.dispatch(VideoTutorialsListViewEvent.INSTANCE);
                NavController findNavController = FragmentNavigation.findNavController(settingsFragment);
                NavAction navAction = new NavAction(R.id.action_settingsFragment_to_helpCenterFragment);
                Checks.navigate(findNavController, navAction);
                return Unit.INSTANCE;
            default:
                ViewModelProvider.Factory viewModelFactory_Factory = settingsFragment.viewModelFactory;
                // An unset factory is reported through throwUninitializedProperty as "factory". If
                // that call ever returned, throw null would raise a NullPointerException.
                if (viewModelFactory_Factory != null) {
                    return viewModelFactory_Factory;
                }
                Checks.throwUninitializedProperty("factory");
                throw null;
        }
    }
}
