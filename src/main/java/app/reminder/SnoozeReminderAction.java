/*
 * Handles a snooze of the treatment reminder. It reschedules the reminder one day after its stored
 * time, dispatches a snooze analytics event and then stops the recording through the
 * RecordingController.
 */
package app.reminder;

import analytics2.AnalyticsTracker;
import analytics2.ReminderFactory;
import analytics2.SnoozeTrackingTreatmentRemindersEvent;

import app.alarm.LocalNotificationScheduler;
import app.alarm.NotificationHelper;
import app.cough.parcel.TypedLongParcel;
import app.display.Checks;
import app.recording.RecordingController;

import java.util.concurrent.TimeUnit;

import work.ScheduledAction;

public final class SnoozeReminderAction extends ScheduledAction {
	public final RecordingController recordingServiceRunner;
	public final TypedLongParcel reminderSettings;
	public final NotificationHelper notificationManager;
	public final AnalyticsTracker analyticsHelper;

	public SnoozeReminderAction(RecordingController recordingServiceRunner, TypedLongParcel reminderSettings, NotificationHelper notificationManager, AnalyticsTracker analyticsHelper) {
		super();
		Checks.checkParameter(recordingServiceRunner, "recordingServiceRunner");
		Checks.checkParameter(notificationManager, "notificationManager");
		Checks.checkParameter(analyticsHelper, "analyticsHelper");
		this.recordingServiceRunner = recordingServiceRunner;
		this.reminderSettings = reminderSettings;
		this.notificationManager = notificationManager;
		this.analyticsHelper = analyticsHelper;
	}

	@Override
	public final void execute() {
		TypedLongParcel reminderSettings = this.reminderSettings;
		long timeMillis = reminderSettings.value;
		// The next time is counted from the stored time rather than from now, so the daily slot
		// keeps its clock time: a value of 5,000 ms becomes 86,405,000 ms.
		TypedLongParcel nextReminder = ReminderFactory.reminderAt(timeMillis + TimeUnit.DAYS.toMillis(1L));
		((LocalNotificationScheduler)this.notificationManager).scheduleExactAllowIdle(nextReminder);
		SnoozeTrackingTreatmentRemindersEvent event = SnoozeTrackingTreatmentRemindersEvent.INSTANCE;
		AnalyticsTracker.dispatch(event);
		// Recording is stopped only after the reminder is rescheduled and the event is dispatched.
		this.recordingServiceRunner.stopRecording();
	}
}
