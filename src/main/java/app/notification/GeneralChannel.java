/*
 * Declares the com.example.general notification channel with the general name resource.
 */
package app.notification;

import com.coughtracker.R;

public final class GeneralChannel extends NotificationChannelInfo {
    public GeneralChannel() {
        super("com.example.general", R.string.notification_channel_general);
    }
}
