/*
 * Parameterless "chart_view_opened" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class ChartViewOpenedEvent extends AnalyticsEvent {
 public static final ChartViewOpenedEvent INSTANCE = new ChartViewOpenedEvent();

 public ChartViewOpenedEvent() {
  super("chart_view_opened", AnalyticsEvent.defaultSinks, null);
 }
}
