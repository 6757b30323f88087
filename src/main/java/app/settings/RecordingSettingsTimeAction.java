/*
 * Two-argument callback that receives an hour and a minute as Numbers, forwards them to the
 * fragment and returns Unit. Kind 0 schedules a notification for that time, and any other kind
 * schedules an alarm.
 */
package app.settings;

import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import lambda.Lambda;

public final class RecordingSettingsTimeAction extends Lambda implements Function2 {
    public final int kind;

    public final RecordingSettingsFragment fragment;

    public RecordingSettingsTimeAction(RecordingSettingsFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Numbers; intValue truncates any fractional part.
        int h = ((Number) obj).intValue();
        int m = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        RecordingSettingsFragment settingsFragment = this.fragment;
        // Both branches repeat the same kind test, so only kind == 0 matters. For example, kind 1
        // reaches the default branch, fails the test and calls scheduleAlarm.
        switch (kind) {
            case 0:
                int noFlags = RecordingSettingsFragment.NO_FLAGS;
                if (this.kind == 0) {
                    settingsFragment.scheduleNotification(h, m);
                } else {
                    settingsFragment.scheduleAlarm(h, m);
                }
                return unit;
            default:
                int noFlags2 = RecordingSettingsFragment.NO_FLAGS;
                if (this.kind == 0) {
                    settingsFragment.scheduleNotification(h, m);
                } else {
                    settingsFragment.scheduleAlarm(h, m);
                }
                return unit;
        }
    }
}
