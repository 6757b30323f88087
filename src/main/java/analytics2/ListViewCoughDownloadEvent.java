/*
 * Parameterless "list_view_cough_download" event sent to the default sinks; INSTANCE is a reusable
 * shared copy.
 */
package analytics2;

public final class ListViewCoughDownloadEvent extends AnalyticsEvent {
 public static final ListViewCoughDownloadEvent INSTANCE = new ListViewCoughDownloadEvent();

 public ListViewCoughDownloadEvent() {
  super("list_view_cough_download", AnalyticsEvent.defaultSinks, null);
 }
}
