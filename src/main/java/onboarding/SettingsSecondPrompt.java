/*
 * Second tracking-settings hint, with the same title, message, target view and destination as
 * SettingsFirstPrompt, but it reports a two-times analytics option, stores completion under its
 * own preference key and offers one shared instance.
 */
package onboarding;

import android.content.SharedPreferences;

import com.coughtracker.R;

import analytics2.TrackingSettingsHintViewEvent;
import analytics2.TwoTimesOption;

import app.display.Checks;

import directions.NavAction;

import java.util.Map;

import kotlin.Pair;

import sleeptime.Wrapper;

import storage.AppPreferences;

import util.Paths;

public final class SettingsSecondPrompt extends OnboardingPrompt {
    public static final SettingsSecondPrompt instance = new SettingsSecondPrompt();

    public SettingsSecondPrompt() {
        super(
            R.string.hint_tracking_settings_title,
            R.string.hint_tracking_settings_msg,
            R.id.ivHomeFragmentRecordingSettings,
            new NavAction(R.id.action_homeFragment_to_recordingSettingsFragment),
            new TrackingSettingsHintViewEvent(TwoTimesOption.INSTANCE)
        );
    }

    @Override
    public final void markCompleted(Wrapper preferences) {
        Checks.checkNotNullParameter(preferences, "preferences");
        SharedPreferences sharedPreferences = ((AppPreferences) preferences).getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", true);
        // Written only here; isCompleted reads it with a false default, so the prompt counts as
        // not completed until this runs.
        editor.apply();
    }

    @Override
    public final Map isCompleted(Wrapper preferences) {
        Checks.checkNotNullParameter(preferences, "preferences");
        Boolean completed = ((AppPreferences) preferences).getSharedPreferences().getBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", false);
        // The reported key differs from the preference key, and each prompt reports under its own
        // name, so maps from several prompts can be merged without clashing.
        return Paths.mapOf(new Pair("is_tracking_settings_10_days_inactive_completed", completed));
    }

}
