/*
 * Declares the com.example.download_cough notification channel with the cough sync worker name
 * resource.
 */
package app.notification;

import com.coughtracker.R;

public final class CoughSyncChannel extends NotificationChannelInfo {
    public CoughSyncChannel() {
        super("com.example.download_cough", R.string.notification_channel_cough_sync_worker);
    }
}
