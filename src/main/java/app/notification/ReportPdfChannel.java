/*
 * Declares the com.example.download_report_pdf notification channel, named by the general name
 * resource.
 */
package app.notification;

import com.coughtracker.R;

public final class ReportPdfChannel extends NotificationChannelInfo {
    public ReportPdfChannel() {
        super("com.example.download_report_pdf", R.string.notification_channel_general);
    }
}
