/*
 * Parameterless "list_view_opened" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class ListViewOpenedEvent extends AnalyticsEvent {
 public static final ListViewOpenedEvent INSTANCE = new ListViewOpenedEvent();

 public ListViewOpenedEvent() {
  super("list_view_opened", AnalyticsEvent.defaultSinks, null);
 }
}
