/*
 * Drives the recording settings screen: on each resume it reads flags and session times from
 * SyncPreferences and the notification manager into switches, a schedule group and two time
 * labels. initData attaches one click listener per row and launches two coroutines, one of which
 * collects the preference state flow. Toggling the 24-hour switch saves the flag and starts or
 * stops the RecordingController held by the view model. Enabling bed time saves the flag and
 * schedules an exact notification at the start time and a reminder at the end time, but only when
 * alarm and notification permissions are both present. Every view access goes through
 * getCachedView, whose cache initViews empties when the view is destroyed.
 */
package com.dradavia.presentation.main.fragments.settings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;

import app.alarm.AlarmType;

import analytics2.AnalyticsTracker;
import analytics2.ReminderFactory;
import analytics2.TrackingSettingOpenEvent;

import app.connectivity.BaseFragment;

import coroutines.CoroutineBuilders;

import dependencies.FragmentDependency;

import app.home.DialogQueue;

import app.display.Checks;

import flow.FlowWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import lazy.LazyStoreOwner;

import app.ui.RecordingViewModel;

import owner.StoreOwnerProvider;

import app.preferences.SyncPreferences;

import app.recording.RecordingController;

import reflection.AuthStateListener;

import scope.LifecycleScopes;

import app.settings.RecordingLifecycleCollector;
import app.settings.RecordingSettingsClickListener;
import app.settings.RecordingOnBoardingUpdater;
import settings.BackgroundTrackingSettings;
import app.settings.RecordingSettingsProvider;
import app.settings.RecordingSettingsTimeAction;
import app.settings.TimeSetListener;

import sleeptime.SleepTimeSource;

import app.compose.TypeUtils;

import util.DialogBuilder;
import util.Paths;

import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

/**
 * Holds the view model and the start and end session time sources as lazy delegates, so none of
 * them exists until its first getValue call.
 */
public final class RecordingSettingsFragment extends BaseFragment {
    public static final int NO_FLAGS = 0;
    public ViewModelProvider.Factory viewModelFactory;
    public FragmentDependency dependency;
    public BackgroundTrackingSettings updateBackgroundTrackingSettingUseCase;
    /**
     * Holds the most recent picker from showTimePicker; onStop cancels it and onDestroyView sets
     * it to null.
     */
    public TimePickerDialog timePicker;
    /**
     * Maps view id to View for getCachedView; it uses raw types, so keys are boxed Integers and
     * values are cast on each read.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public final ViewModelLazy viewModel$delegate;
    public final Lazy startSessionTime$delegate;
    public final Lazy endSessionTime$delegate;

    public RecordingSettingsFragment() {
        super(R.layout.recording_settings_fragment);
        RecordingSettingsProvider factoryProducer = new RecordingSettingsProvider(this, 2);
        s1_2 ownerProducer = new s1_2(this, 9);
        LazyStoreOwner storeOwner = Paths.lazyWithMode(3, new StoreOwnerProvider(ownerProducer, 15));
        // Only wires the producers; ViewModelLazy builds the RecordingViewModel on its first
        // getValue, not here.
        this.viewModel$delegate = TypeUtils.createViewModelLazy(this, AuthStateListener.kotlinClass(RecordingViewModel.class), new ViewModelStoreProvider(storeOwner, 10), new ViewModelExtrasProvider(storeOwner, 10), factoryProducer);
        // Both time sources come from the same provider class with different selector arguments
        // and are read through getStartSessionTime and getEndSessionTime.
        this.startSessionTime$delegate = Paths.lazy(new RecordingSettingsProvider(this, 1));
        this.endSessionTime$delegate = Paths.lazy(new RecordingSettingsProvider(this, 0));
    }

    /**
     * The switch is updated only if the view exists, but the preference write and the start or
     * stop call happen even when no view is attached.
     */
    public final void setRecordingSettings24Enabled(boolean enabled) {
        SwitchCompat switchCompat = (SwitchCompat) getCachedView(R.id.scRecordingSettings24);
        if (switchCompat != null) {
            switchCompat.setChecked(enabled);
        }
        RecordingViewModel viewModel = (RecordingViewModel) this.viewModel$delegate.getValue();
        ((SyncPreferences) viewModel.sharedPreferences).setExperimentalEnabled(enabled);
        RecordingController recordingServiceRunner = viewModel.recordingServiceRunner;
        // This starts or stops on every call without comparing against the previous flag, so two
        // calls with true call startRecording twice.
        if (enabled) {
            recordingServiceRunner.startRecording();
        } else {
            recordingServiceRunner.stopRecording();
        }
    }

    /**
     * Converts hour and minute to epoch milliseconds through the Calendar from
     * Checks.nextOccurrence, then passes a plain reminder for that instant to
     * scheduleExactAllowIdle.
     */
    public final void scheduleAlarm(int hour, int minute) {
        getNotificationManager().scheduleExactAllowIdle(ReminderFactory.reminderAt(Checks.nextOccurrence(hour, minute).getTimeInMillis()));
    }

    /**
     * Follows the same timing path as scheduleAlarm, but the reminder carries the app name as its
     * title and the bedtime body text.
     */
    public final void scheduleNotification(int hour, int minute) {
        long timeInMillis = Checks.nextOccurrence(hour, minute).getTimeInMillis();
        String string = getString(R.string.app_name);
        String string2 = getString(R.string.notification_bedtime_body);
        getNotificationManager().scheduleExactAllowIdle(ReminderFactory.namedReminderAt(string, string2, timeInMillis));
    }

    /**
     * Unlike the other view updaters, this one does no null checks, so it must only run while the
     * view exists; true picks the on subtitle and checks the switch.
     */
    public final void updateBluetoothState(boolean isOn) {
        ((TextView) getCachedView(R.id.tvRecordingBluetoothSubtitle)).setText(getString(isOn ? R.string.bluetooth_setting_msg_on : R.string.bluetooth_setting_msg_off));
        ((SwitchCompat) getCachedView(R.id.scRecordingBluetooth)).setChecked(isOn);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so unchecking hides the whole session time group as
     * well as clearing the switch.
     */
    public final void updateScheduleVisibility(boolean isChecked) {
        SwitchCompat switchCompat = (SwitchCompat) getCachedView(R.id.scRecordingSettingsScheduleTime);
        if (switchCompat != null) {
            switchCompat.setChecked(isChecked);
        }
        View view = (Group) getCachedView(R.id.groupSessionRecording);
        if (view != null) {
            view.setVisibility(isChecked ? 0 : 8);
        }
    }

    @Override
    public final void initViews() {
        // Dropping the cached views stops getCachedView from handing out views that belong to a
        // destroyed hierarchy.
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        // The picker is released together with the view, so no dialog reference outlives it.
        this.timePicker = null;
        super.onDestroyView();
        // This runs after super, so the next view starts with an empty cache; until that view
        // exists, getCachedView returns null because getView is null.
        initViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With a default of true, the switch shows as on when the key has never been written.
        boolean recording24SettingEnabled = ((SyncPreferences) getPreferences()).getPrefs().getBoolean("key_sp_experimental_enabled", true);
        SwitchCompat switchCompat = (SwitchCompat) getCachedView(R.id.scRecordingSettings24);
        if (switchCompat != null) {
            switchCompat.setChecked(recording24SettingEnabled);
        }
        // Uses isBedTimeActive rather than the saved flag, so if exact alarms or notifications
        // were turned off while the screen was away, the group hides even though the flag is still
        // true.
        updateScheduleVisibility(isBedTimeActive());
        updateBluetoothState(((SyncPreferences) getPreferences()).isBluetoothTrackingEnabled());
        TextView textView = (TextView) getCachedView(R.id.tvRecordingSettingsStartSessionTime);
        if (textView != null) {
            Context requireContext = requireContext();
            // Both labels are rebuilt on every resume with the current system 24-hour setting, so
            // a format change made outside the app shows up here.
            Paths.setTimeText(textView, DateFormat.is24HourFormat(requireContext), getStartSessionTime().getHour(), getStartSessionTime().getMinute());
        }
        TextView textView2 = (TextView) getCachedView(R.id.tvRecordingSettingsEndSessionTime);
        if (textView2 != null) {
            Context requireContext2 = requireContext();
            Paths.setTimeText(textView2, DateFormat.is24HourFormat(requireContext2), getEndSessionTime().getHour(), getEndSessionTime().getMinute());
        }
        SwitchCompat switchCompat2 = (SwitchCompat) getCachedView(R.id.scRecordingSettingsBackgroundTracking);
        if (switchCompat2 != null) {
            switchCompat2.setChecked(((SyncPreferences) getPreferences()).isBackgroundTrackingEnabled());
        }
        onScreenResumed();
        // The open event is sent on every resume, so returning from another screen counts again.
        AnalyticsTracker.dispatch(TrackingSettingOpenEvent.INSTANCE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels an open picker when the fragment stops; the field keeps its reference until
        // onDestroyView.
        Dialog dialog = this.timePicker;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Each row gets a RecordingSettingsClickListener with its own selector from 0 to 6, and
        // that selector is the only thing that differs between the seven listeners.
        AppCompatImageView backButton = (AppCompatImageView) getCachedView(R.id.ivEditNameScreenBack);
        if (backButton != null) {
            backButton.setOnClickListener(new RecordingSettingsClickListener(this, 0));
        }
        ConstraintLayout recording24Container = (ConstraintLayout) getCachedView(R.id.clRecordingSettings24RecordingContainer);
        if (recording24Container != null) {
            recording24Container.setOnClickListener(new RecordingSettingsClickListener(this, 1));
        }
        ConstraintLayout scheduleContainer = (ConstraintLayout) getCachedView(R.id.clRecordingSettingsScheduleContainer);
        if (scheduleContainer != null) {
            scheduleContainer.setOnClickListener(new RecordingSettingsClickListener(this, 2));
        }
        ConstraintLayout backgroundTrackingContainer = (ConstraintLayout) getCachedView(R.id.clRecordingSettingsBackgroundTrackingContainer);
        if (backgroundTrackingContainer != null) {
            backgroundTrackingContainer.setOnClickListener(new RecordingSettingsClickListener(this, 3));
        }
        LinearLayout startSessionContainer = (LinearLayout) getCachedView(R.id.llRecordingSettingsStartSessionContainer);
        if (startSessionContainer != null) {
            startSessionContainer.setOnClickListener(new RecordingSettingsClickListener(this, 4));
        }
        LinearLayout endSessionContainer = (LinearLayout) getCachedView(R.id.llRecordingSettingsEndSessionContainer);
        if (endSessionContainer != null) {
            endSessionContainer.setOnClickListener(new RecordingSettingsClickListener(this, 5));
        }
        ConstraintLayout bluetoothContainer = (ConstraintLayout) getCachedView(R.id.clRecordingSettingsBluetoothContainer);
        if (bluetoothContainer != null) {
            bluetoothContainer.setOnClickListener(new RecordingSettingsClickListener(this, 6));
        }
        // This runs in the fragment's own lifecycle scope, while the collector below runs in the
        // view lifecycle owner's scope and receives this fragment so it can update views.
        CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(this), null, 0, new RecordingOnBoardingUpdater(this, null), 3);
        SyncPreferences preferences = (SyncPreferences) getPreferences();
        FlowWrapper preferenceFlow = new FlowWrapper(preferences.getStateFlow());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Lifecycle.State minState = Lifecycle.State.STARTED;
        // Collects the preference flow while the view is at least started.
        CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(viewLifecycleOwner), null, 0, new RecordingLifecycleCollector(preferenceFlow, viewLifecycleOwner, minState, null, this), 3);
    }

    // Looks views up by id once and keeps them in the cache.
    public final View getCachedView(int id) {
        Integer key = id;
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(key);
        // A miss, whether from a missing root view or an unknown id, is not stored, so a later
        // call tries the lookup again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final SleepTimeSource getEndSessionTime() {
        return (SleepTimeSource) this.endSessionTime$delegate.getValue();
    }

    public final SleepTimeSource getStartSessionTime() {
        return (SleepTimeSource) this.startSessionTime$delegate.getValue();
    }

    // The bed time setting is saved only when no permission is missing; missing ones are requested first.
    public final void setBedTimeEnabled(boolean checked) {
        // The checks run only when enabling; disabling skips both and always reaches the save. For
        // example, enabling with exact alarms denied but notifications allowed shows one dialog,
        // adds one entry and saves nothing, so the switch and group stay as they were.
        ArrayList missedPermissions = new ArrayList();
        if (!getNotificationManager().canScheduleExact() && checked) {
            AlarmType alarmAndReminders = AlarmType.ALARM_AND_REMINDERS;
            new DialogQueue(Paths.singletonList(alarmAndReminders), new DialogBuilder()).show(this);
            missedPermissions.add(alarmAndReminders);
        }
        // Each missing permission gets its own DialogQueue, so with both missing, two separate
        // queues are shown.
        if (!getNotificationManager().isNotificationsEnabled() && checked) {
            AlarmType notifications = AlarmType.NOTIFICATIONS;
            new DialogQueue(Paths.singletonList(notifications), new DialogBuilder()).show(this);
            missedPermissions.add(notifications);
        }
        if (missedPermissions.isEmpty()) {
            SyncPreferences settingsManager = (SyncPreferences) getPreferences();
            SharedPreferences prefs = settingsManager.getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("key_sp_bed_time_enabled", checked);
            editor.apply();
            updateScheduleVisibility(checked);
            // Enabling resets both shown flags so the related prompts may appear again, then
            // schedules the notification at the start time and the reminder at the end time.
            if (checked) {
                ((SyncPreferences) getPreferences()).setAlarmAndRemindersOffShown(false);
                ((SyncPreferences) getPreferences()).setAlarmAndRemindersNotificationsOffShown(false);
                scheduleNotification(getStartSessionTime().getHour(), getStartSessionTime().getMinute());
                scheduleAlarm(getEndSessionTime().getHour(), getEndSessionTime().getMinute());
                return;
            }
            // Disabling only cancels the two fixed notification ids; the saved session times are
            // kept.
            getNotificationManager().cancelNotification(4352);
            getNotificationManager().cancelNotification(4353);
        }
    }

    /**
     * The picker opens at the source's current hour and minute in the system time format.
     * TimeSetListener receives the source, label and action to apply the choice, and the dialog is
     * stored so onStop can cancel it.
     */
    public final void showTimePicker(SleepTimeSource timeSource, TextView timeTv, RecordingSettingsTimeAction bedTimeAction) {
        Context requireContext = requireContext();
        boolean is24HourFormat = DateFormat.is24HourFormat(requireContext);
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), new TimeSetListener(timeSource, timeTv, is24HourFormat, bedTimeAction), timeSource.getHour(), timeSource.getMinute(), is24HourFormat);
        this.timePicker = timePickerDialog;
        timePickerDialog.show();
    }

    /**
     * Returns true only when the saved flag is on and both exact scheduling and notifications are
     * allowed; a saved true with notifications disabled gives false.
     */
    public final boolean isBedTimeActive() {
        return ((SyncPreferences) getPreferences()).isBedTimeEnabled() && getNotificationManager().canScheduleExact() && getNotificationManager().isNotificationsEnabled();
    }
}
