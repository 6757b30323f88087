/*
 * Runs a daily reminder: it first schedules the same reminder again one day later through the
 * LocalNotificationScheduler, then shows a notification for the current run. The notification
 * takes its title and body from the reminder, opens MainActivity with a bed_time_request extra
 * when tapped, and is posted under the reminder's type as its id.
 */
package app.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import analytics2.ReminderFactory;

import app.alarm.LocalNotificationScheduler;
import app.alarm.NotificationHelper;
import app.cough.parcel.StringPairParcel;
import app.display.Checks;
import app.notification.RemindersChannel;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;

import java.util.concurrent.TimeUnit;

import notifications.NotificationBuilder;

import work.ScheduledAction;

public final class ReminderNotifier extends ScheduledAction {
	public final Context context;
	public final StringPairParcel reminder;
	public final NotificationHelper notificationManager;

	public ReminderNotifier(Context context, StringPairParcel reminder, NotificationHelper notificationManager) {
		super();
		Checks.checkParameter(context, "context");
		Checks.checkParameter(notificationManager, "notificationManager");
		this.context = context;
		this.reminder = reminder;
		this.notificationManager = notificationManager;
	}

	@Override
	public final void execute() {
		StringPairParcel reminder = this.reminder;
		// The next trigger is counted from the stored time, not from now, so the reminder stays at
		// the same clock time each day: a value of 1,000 ms becomes 1,000 + 86,400,000 ms.
		long nextTrigger = reminder.value + TimeUnit.DAYS.toMillis(1L);
		String title = reminder.name;
		String body = reminder.description;
		StringPairParcel notificationData = ReminderFactory.namedReminderAt(title, body, nextTrigger);
		((LocalNotificationScheduler)this.notificationManager).scheduleExactAllowIdle(notificationData);
		Context ctx = this.context;
		// The cast is guarded by instanceof, so when no NotificationManager is available the
		// notification is skipped while the rescheduling above still happens.
		Object systemService = ctx.getSystemService("notification");
		NotificationManager manager;
		if(systemService instanceof NotificationManager) {
			manager = (NotificationManager)systemService;
		} else {
			manager = null;
		}

		if(manager != null) {
			NotificationBuilder builder = ReminderFactory.notificationBuilder(ctx, manager, new RemindersChannel());
			builder.setBody(body);
			builder.setTitle(title);
			builder.notification.icon = R.drawable.ic_logo_white;
			Intent intent = new Intent(ctx, MainActivity.class);
			intent.putExtra("bed_time_request", "");
			// FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
			PendingIntent activity = PendingIntent.getActivity(ctx, 0, intent, 201326592);
			builder.contentIntent = activity;
			builder.setPriority(1);
			// 16 and 2 match Notification.FLAG_AUTO_CANCEL and FLAG_ONGOING_EVENT, so a tap
			// dismisses the notification and the user can swipe it away.
			builder.setFlag(16, true);
			builder.setFlag(2, false);
			Notification notification = builder.build();
			// Using reminder.type as the id means a later post with the same type replaces this
			// notification rather than stacking a new one.
			manager.notify(reminder.type, notification);
		}
	}
}
