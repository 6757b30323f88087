/*
 * Zero-argument supplier for the recording settings fragment. Kinds 0 and 1 each build a fresh
 * PreferenceSleepTime over the fragment's preferences, with type 0 or 1. Any other kind returns
 * the fragment's view model factory.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;

import app.display.Checks;

import sleeptime.Preferences;
import sleeptime.PreferenceSleepTime;

import kotlin.jvm.functions.Function0;

import lambda.Lambda;

public final class RecordingSettingsProvider extends Lambda implements Function0 {
    public final int kind;

    public final RecordingSettingsFragment fragment;

    public RecordingSettingsProvider(RecordingSettingsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind2 = this.kind;
        RecordingSettingsFragment settingsFragment = this.fragment;
        switch (kind2) {
            case 0:
                int i = RecordingSettingsFragment.NO_FLAGS;
                Preferences preferences = settingsFragment.getPreferences();
                // TimeSetListener stores a type 0 source under the wake-up keys and a type 1
                // source under the bed-time keys.
                return new PreferenceSleepTime(preferences, 0);
            case 1:
                int i_1 = RecordingSettingsFragment.NO_FLAGS;
                Preferences preferences_1 = settingsFragment.getPreferences();
                return new PreferenceSleepTime(preferences_1, 1);
            default:
                ViewModelProvider.Factory factory = settingsFragment.viewModelFactory;
                // Until the factory is assigned, throwUninitializedProperty reports the "factory"
                // property. If that call ever returned, the throw null after it would raise a
                // NullPointerException.
                if (factory != null) {
                    return factory;
                }
                Checks.throwUninitializedProperty("factory");
                throw null;
        }
    }
}
