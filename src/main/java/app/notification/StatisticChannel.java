/*
 * Declares the com.example.statistic notification channel with the statistic name resource.
 */
package app.notification;

import com.coughtracker.R;

public final class StatisticChannel extends NotificationChannelInfo {
    public StatisticChannel() {
        super("com.example.statistic", R.string.notification_channel_statistic);
    }
}
