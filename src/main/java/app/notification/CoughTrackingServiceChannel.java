/*
 * Declares the com.example.cough_tracking_service notification channel with the tracking service
 * name resource.
 */
package app.notification;

import com.coughtracker.R;

public final class CoughTrackingServiceChannel extends NotificationChannelInfo {
    public CoughTrackingServiceChannel() {
        super("com.example.cough_tracking_service", R.string.notification_channel_cough_tracking_service);
    }
}
