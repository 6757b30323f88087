/*
 * Parameterless "list_view_all_cough_download" event sent to the default sinks; INSTANCE is a
 * reusable shared copy.
 */
package analytics2;

public final class ListViewAllCoughDownloadEvent extends AnalyticsEvent {
 public static final ListViewAllCoughDownloadEvent INSTANCE = new ListViewAllCoughDownloadEvent();

 public ListViewAllCoughDownloadEvent() {
  super("list_view_all_cough_download", AnalyticsEvent.defaultSinks, null);
 }
}
