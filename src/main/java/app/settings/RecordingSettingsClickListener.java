/*
 * Handles clicks on the recording settings screen, with the kind fixed at construction selecting
 * one of seven actions. Most toggles read the current value from SyncPreferences or the fragment,
 * invert it, push it into the fragment's views and dispatch an analytics event carrying the new
 * value. Kinds 4 and 5 open a time picker whose result comes back through
 * RecordingSettingsTimeAction. Kind 3 also launches a RecordingBackgroundUpdater in the fragment's
 * lifecycle scope. Kinds 1 and 2 never leave the 24-hour and bed-time options both enabled.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;

import app.preferences.SyncPreferences;

import app.display.Checks;

import dialog.AppAlertDialog;

import analytics2.AnalyticsTracker;
import analytics2.BackgroundTrackingEvent;
import analytics2.BluetoothSettingsClickedEvent;
import analytics2.TrackingSettingsCoughTrackingEvent;
import analytics2.TrackingSettingsOption;
import analytics2.TrackingSettingsScheduledTrackingEvent;

import home.DialogFactory;
import home.AppDispatchLambda;

import navhost.FragmentNavigation;

import net.renvanix.ViewModelScopeKt;

import sleeptime.SleepTimeSource;

import coroutines.CoroutineLauncher;

public final class RecordingSettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 pick specific actions; 6 and any other value take the Bluetooth branch.
     */
    public final int kind;

    public final RecordingSettingsFragment fragment;

    public RecordingSettingsClickListener(RecordingSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind2 = this.kind;
        RecordingSettingsFragment recordingSettingsFragment = this.fragment;
        switch (kind2) {
            case 0:
                int noFlags = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                FragmentNavigation.findNavController(recordingSettingsFragment).popBackStack();
                return;
            case 1:
                int noFlags_1 = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                // The stored flag defaults to true when absent. So on a first click with no key
                // stored, getBoolean returns true, isExperimental becomes false, 24-hour recording
                // is switched off and bed time on.
                boolean isExperimental = !(((SyncPreferences) recordingSettingsFragment.getPreferences()).getPrefs().getBoolean("key_sp_experimental_enabled", true));
                SyncPreferences preferences = (SyncPreferences) recordingSettingsFragment.getPreferences();
                preferences.setExperimentalEnabled(isExperimental);
                // Both setters always run together: enabling 24-hour recording disables bed time,
                // and disabling it enables bed time.
                recordingSettingsFragment.setRecordingSettings24Enabled(isExperimental);
                recordingSettingsFragment.setBedTimeEnabled(!isExperimental);
                recordingSettingsFragment.getAnalyticsHelper();
                // The event carries the new value, not the previous one.
                AnalyticsTracker.dispatch(new TrackingSettingsCoughTrackingEvent(isExperimental));
                return;
            case 2:
                int noFlags_2 = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                // The new state comes from the fragment's current bed-time state rather than from
                // a stored preference.
                boolean newState = !recordingSettingsFragment.isBedTimeActive();
                recordingSettingsFragment.setBedTimeEnabled(newState);
                // Turning bed time on forces 24-hour recording off; turning it off leaves 24-hour
                // recording as it was.
                if (newState) {
                    recordingSettingsFragment.setRecordingSettings24Enabled(false);
                }
                recordingSettingsFragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(new TrackingSettingsScheduledTrackingEvent(newState));
                return;
            case 3:
                int noFlags_3 = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                SwitchCompat scRecordingSettingsBackgroundTracking = (SwitchCompat) recordingSettingsFragment.getCachedView(R.id.scRecordingSettingsBackgroundTracking);
                if (scRecordingSettingsBackgroundTracking != null) {
                    // Only the switch is inverted here; this branch does not write the
                    // background-tracking preference itself.
                    scRecordingSettingsBackgroundTracking.setChecked(!((SyncPreferences) recordingSettingsFragment.getPreferences()).isBackgroundTrackingEnabled());
                }
                recordingSettingsFragment.getAnalyticsHelper();
                // The switch is read back after being set, so the event reports the new checked
                // state.
                boolean checked = ((SwitchCompat) recordingSettingsFragment.getCachedView(R.id.scRecordingSettingsBackgroundTracking)).isChecked();
                TrackingSettingsOption option = TrackingSettingsOption.INSTANCE;
                AnalyticsTracker.dispatch(new BackgroundTrackingEvent(option, checked));
                // The coroutine runs in the fragment's lifecycle scope, unlike the debug actions
                // that use a view model scope.
                CoroutineLauncher.launch(ViewModelScopeKt.getLifecycleScope(recordingSettingsFragment), null, 0, new RecordingBackgroundUpdater(recordingSettingsFragment, null), 3);
                return;
            case 4:
                int noFlags_4 = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                SleepTimeSource sleepTimeSource = recordingSettingsFragment.getStartSessionTime();
                TextView tvRecordingSettingsStartSessionTime = (TextView) recordingSettingsFragment.getCachedView(R.id.tvRecordingSettingsStartSessionTime);
                Checks.checkExpressionValue(tvRecordingSettingsStartSessionTime, "tvRecordingSettingsStartSessionTime");
                // The start time uses time-action kind 0, which schedules a notification; the end
                // time below uses kind 1, which schedules an alarm.
                recordingSettingsFragment.showTimePicker(sleepTimeSource, tvRecordingSettingsStartSessionTime, new RecordingSettingsTimeAction(recordingSettingsFragment, 0));
                return;
            case 5:
                int noFlags_5 = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                SleepTimeSource sleepTimeSource2 = recordingSettingsFragment.getEndSessionTime();
                TextView tvRecordingSettingsEndSessionTime = (TextView) recordingSettingsFragment.getCachedView(R.id.tvRecordingSettingsEndSessionTime);
                Checks.checkExpressionValue(tvRecordingSettingsEndSessionTime, "tvRecordingSettingsEndSessionTime");
                recordingSettingsFragment.showTimePicker(sleepTimeSource2, tvRecordingSettingsEndSessionTime, new RecordingSettingsTimeAction(recordingSettingsFragment, 1));
                return;
            default:
                int noFlags_6 = RecordingSettingsFragment.NO_FLAGS;
                Checks.checkParameter(recordingSettingsFragment, "this$0");
                // The new value is the inverse of the stored flag. For example, stored false gives
                // isEnabled true, which is then written, shown, logged and followed by the dialog.
                boolean isEnabled = !(((SyncPreferences) recordingSettingsFragment.getPreferences()).isBluetoothTrackingEnabled());
                SyncPreferences preferences2 = (SyncPreferences) recordingSettingsFragment.getPreferences();
                SharedPreferences prefs = preferences2.getPrefs();
                Checks.checkExpressionValue(prefs, "sharedPreferences");
                SharedPreferences.Editor editor = prefs.edit();
                Checks.checkExpressionValue(editor, "editor");
                editor.putBoolean("key_sp_bluetooth_tracking_enabled", isEnabled);
                // apply updates the in-memory preferences immediately and writes to disk in the
                // background, so later reads in this process see the new value.
                editor.apply();
                recordingSettingsFragment.updateBluetoothState(isEnabled);
                recordingSettingsFragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(new BluetoothSettingsClickedEvent(isEnabled));
                // The Bluetooth dialog appears only when tracking is being switched on. Switching
                // it off only stores, shows and logs.
                if (isEnabled) {
                    // AppDispatchLambda kind 4 supplies the dialog's action.
                    AppAlertDialog bluetoothAlert = DialogFactory.build(new AppDispatchLambda(recordingSettingsFragment, 4));
                    Context requireContext = recordingSettingsFragment.requireContext();
                    Checks.checkExpressionValue(requireContext, "requireContext()");
                    LifecycleOwner viewLifecycleOwner = recordingSettingsFragment.getViewLifecycleOwner();
                    Checks.checkExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    bluetoothAlert.show(requireContext, viewLifecycleOwner);
                }
        }
    }
}
