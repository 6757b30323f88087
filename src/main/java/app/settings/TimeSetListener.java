/*
 * Receives the time chosen in a TimePickerDialog and stores it in SharedPreferences under the
 * wake-up or bed-time keys, chosen by the PreferenceSleepTime type. It then writes the time into
 * the holder text view and passes the same hour and minute to onTimeSelected. The time source must
 * be a PreferenceSleepTime over a SyncPreferences, since both are cast without checks. Storing
 * comes first, so the callback runs after the new values are already in memory.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;

import app.display.Checks;

import app.preferences.SyncPreferences;

import utils.Paths;

import sleeptime.PreferenceSleepTime;
import sleeptime.Preferences;
import sleeptime.SleepTimeSource;

import kotlin.jvm.functions.Function2;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * The enabled flag is used only when formatting the holder's text through Paths.bindTimeText.
     */
    public TimeSetListener(SleepTimeSource timeHandler, TextView holder, boolean enabled, RecordingSettingsTimeAction onTimeSelected) {
        this.timeHandler = timeHandler;
        this.holder = holder;
        this.enabled = enabled;
        this.onTimeSelected = onTimeSelected;
    }

    public final SleepTimeSource timeHandler;
    public final TextView holder;
    public final boolean enabled;
    public final Function2 onTimeSelected;

    @Override
    public final void onTimeSet(TimePicker timePicker, int h, int m) {
        int noFlags = RecordingSettingsFragment.NO_FLAGS;
        Checks.checkParameter(this.timeHandler, "$timeHandler");
        Checks.checkParameter(this.holder, "$holder");
        Checks.checkParameter(this.onTimeSelected, "$onTimeSelected");
        PreferenceSleepTime sleepTime = (PreferenceSleepTime) this.timeHandler;
        int type = sleepTime.type;
        Preferences source = sleepTime.settings;
        // kind 0 stores the wake-up time, any other kind the bed time
        if (type == 0) {
            SyncPreferences preferences = (SyncPreferences) source;
            SharedPreferences prefs = preferences.getPrefs();
            Checks.checkExpressionValue(prefs, "sharedPreferences");
            SharedPreferences.Editor editor = prefs.edit();
            Checks.checkExpressionValue(editor, "editor");
            // Hour and minute are saved through two separate editors, each applied on its own
            // rather than in one edit.
            editor.putInt("key_sp_wake_up_hour", h);
            editor.apply();
            SyncPreferences preferences_ = preferences;
            SharedPreferences prefs_ = preferences_.getPrefs();
            Checks.checkExpressionValue(prefs_, "sharedPreferences");
            SharedPreferences.Editor editor_ = prefs_.edit();
            Checks.checkExpressionValue(editor_, "editor");
            editor_.putInt("key_sp_wake_up_minute", m);
            editor_.apply();
        } else {
            SyncPreferences preferences = (SyncPreferences) source;
            SharedPreferences prefs = preferences.getPrefs();
            Checks.checkExpressionValue(prefs, "sharedPreferences");
            SharedPreferences.Editor editor = prefs.edit();
            Checks.checkExpressionValue(editor, "editor");
            editor.putInt("key_sp_bed_time_hour", h);
            editor.apply();
            SyncPreferences preferences_ = preferences;
            SharedPreferences prefs_ = preferences_.getPrefs();
            Checks.checkExpressionValue(prefs_, "sharedPreferences");
            SharedPreferences.Editor editor_ = prefs_.edit();
            Checks.checkExpressionValue(editor_, "editor");
            editor_.putInt("key_sp_bed_time_minute", m);
            editor_.apply();
        }
        // For example, picking 22:30 for a bed-time source stores 22 and 30 under the bed-time
        // keys, updates the text, then passes (22, 30) on.
        Paths.bindTimeText(this.holder, this.enabled, h, m);
        // h and m are boxed to Integer for Function2; with RecordingSettingsTimeAction this
        // schedules a notification or an alarm.
        this.onTimeSelected.invoke(h, m);
    }
}
