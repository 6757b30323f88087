/*
 * Parameterless "report_download_pdf" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class ReportDownloadPdfEvent extends AnalyticsEvent {
 public static final ReportDownloadPdfEvent INSTANCE = new ReportDownloadPdfEvent();

 public ReportDownloadPdfEvent() {
  super("report_download_pdf", AnalyticsEvent.defaultSinks, null);
 }
}
