package app.stats;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dradavia.presentation.main.MainActivity;

/**
 * A kind of statistic push message (daily, weekly, monthly): its statistic_type value, the id of
 * its notification, and the intent that opens home on the period it tells of.
 */
public abstract class StatisticType {
    public final String key;
    public final int notificationId;

    public StatisticType(String key, int notificationId) {
        this.key = key;
        this.notificationId = notificationId;
    }

    public final PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", "statistic");
        intent.putExtra("statistic_type", key);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
