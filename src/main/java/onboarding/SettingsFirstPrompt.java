/*
 * First tracking-settings hint, pointing at the recording-settings view and leading to the
 * recording settings screen. It shares those with SettingsSecondPrompt but reports a one-time
 * analytics option, uses its own preference flag, and carries a timer delay that alone decides
 * equality.
 */
package onboarding;

import android.content.SharedPreferences;

import com.coughtracker.R;

import analytics2.OneTimeOption;
import analytics2.TrackingSettingsHintViewEvent;

import app.display.Checks;

import directions.NavAction;

import java.util.Map;

import kotlin.Pair;

import sleeptime.Wrapper;

import storage.AppPreferences;

import util.Paths;

public final class SettingsFirstPrompt extends OnboardingPrompt {
    public final long timerDelay;

    public SettingsFirstPrompt() {
        // The no-argument form uses a delay of zero.
        this(0L);
    }

    public SettingsFirstPrompt(long j) {
        super(R.string.hint_tracking_settings_title, R.string.hint_tracking_settings_msg, R.id.ivHomeFragmentRecordingSettings, new NavAction(R.id.action_homeFragment_to_recordingSettingsFragment), new TrackingSettingsHintViewEvent(OneTimeOption.INSTANCE));
        this.timerDelay = j;
    }

    @Override
    public final void markCompleted(Wrapper wrapper) {
        Checks.checkNotNullParameter(wrapper, "preferences");
        SharedPreferences sharedPreferences = ((AppPreferences) wrapper).getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This key is separate from the second prompt's key, so marking one prompt leaves the
        // other unset.
        editor.putBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", true);
        editor.apply();
    }

    @Override
    public final Map isCompleted(Wrapper wrapper) {
        Checks.checkNotNullParameter(wrapper, "preferences");
        return Paths.mapOf(new Pair("is_tracking_settings_onboarding_completed", Boolean.valueOf(((AppPreferences) wrapper).getSharedPreferences().getBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", false))));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsFirstPrompt)) return false;
        // Only the delay is compared, so new SettingsFirstPrompt() equals new
        // SettingsFirstPrompt(0L).
        return this.timerDelay == ((SettingsFirstPrompt)other).timerDelay;
    }

    @Override
    public int hashCode() {
        // Matches equals because both use only the delay; a delay of 5000 hashes to 5000, since
        // its high 32 bits are zero.
        return Long.hashCode(this.timerDelay);
    }

    @Override
    public String toString() {
        return "SettingsFirstType(timerDelay=" + this.timerDelay + ")";
    }
}
