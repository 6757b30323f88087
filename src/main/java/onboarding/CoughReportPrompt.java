/*
 * Describes the onboarding hint that points at the home screen's user-portal view and leads to the
 * share screen, and keeps in shared preferences whether it has been shown.
 */
package onboarding;

import android.content.SharedPreferences;

import com.coughtracker.R;

import analytics2.HintCoughReportViewEvent;

import app.display.Checks;

import directions.NavAction;

import java.util.Map;

import kotlin.Pair;

import sleeptime.Wrapper;

import storage.AppPreferences;

import util.Paths;

public final class CoughReportPrompt extends OnboardingPrompt {
    public static final CoughReportPrompt instance = new CoughReportPrompt();

    public CoughReportPrompt() {
        super(
            R.string.hint_cough_report_title,
            R.string.hint_cough_report_msg,
            R.id.ivHomeFragmentUserPortal,
            new NavAction(R.id.action_homeFragment_to_shareFragment),
            HintCoughReportViewEvent.INSTANCE
        );
    }

    @Override
    public final void markCompleted(Wrapper preferences) {
        Checks.checkNotNullParameter(preferences, "preferences");
        SharedPreferences sharedPreferences = ((AppPreferences) preferences).getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // isCompleted reads this same key; apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        editor.putBoolean("SP_KEY_REPORTS_SHOWN", true);
        editor.apply();
    }

    @Override
    public final Map isCompleted(Wrapper preferences) {
        Checks.checkNotNullParameter(preferences, "preferences");
        // Defaults to false when the flag was never written, so the prompt reports not completed
        // until markCompleted has run.
        Boolean completed = ((AppPreferences) preferences).getSharedPreferences().getBoolean("SP_KEY_REPORTS_SHOWN", false);
        return Paths.mapOf(new Pair("is_cough_report_completed", completed));
    }
}
