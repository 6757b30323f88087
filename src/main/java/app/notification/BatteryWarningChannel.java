/*
 * Declares the notification channel with id com.example.law_battery_warning and its name resource.
 */
package app.notification;

import com.coughtracker.R;

public final class BatteryWarningChannel extends NotificationChannelInfo {
    public BatteryWarningChannel() {
        super("com.example.law_battery_warning", R.string.notification_channel_cough_tracking_service);
    }
}
