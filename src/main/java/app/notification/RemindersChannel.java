/*
 * Declares the com.example.reminders notification channel with the reminders name resource.
 */
package app.notification;

import com.coughtracker.R;

public final class RemindersChannel extends NotificationChannelInfo {
    public RemindersChannel() {
        super("com.example.reminders", R.string.notification_channel_reminders);
    }
}
