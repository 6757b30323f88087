/*
 * Parameterless "list_view_multiple_cough_download" event sent to the default Firebase, Amplitude
 * and UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class ListViewMultipleCoughDownloadEvent extends AnalyticsEvent {
 public static final ListViewMultipleCoughDownloadEvent INSTANCE = new ListViewMultipleCoughDownloadEvent();

 public ListViewMultipleCoughDownloadEvent() {
  super("list_view_multiple_cough_download", AnalyticsEvent.defaultSinks, null);
 }
}
