/*
 * Each toggle writes the checked state into the fragment's preferences, cast to SyncPreferences,
 * under the background-tracking key, then dispatches a BackgroundTrackingEvent with the onboarding
 * option and the same state.
 */
package toggles;

import android.widget.CompoundButton;

import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;

import analytics2.AnalyticsTracker;
import analytics2.BackgroundTrackingEvent;
import analytics2.OnboardingOption;
import app.preferences.SyncPreferences;

/** The background-tracking switch of the microphone page stores its state and reports it. */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MicrophonePermissionFragment fragment;
    public final int kind;

    public SwitchCheckedListener(MicrophonePermissionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * A fragment whose getPreferences() is not a SyncPreferences makes the cast throw
     * ClassCastException before anything is stored.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((SyncPreferences) fragment.getPreferences()).getPrefs().edit().putBoolean("key_sp_background_tracking_enabled", isChecked).apply();
        // apply() changes the in-memory preferences at once and writes to disk in the background,
        // so the event is sent without waiting for the disk write.
        AnalyticsTracker.dispatch(new BackgroundTrackingEvent(OnboardingOption.INSTANCE, isChecked));
    }
}
