/*
 * Parameterless "month_selected" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class MonthSelectedEvent extends AnalyticsEvent {
 public static final MonthSelectedEvent INSTANCE = new MonthSelectedEvent();

 public MonthSelectedEvent() {
  super("month_selected", AnalyticsEvent.defaultSinks, null);
 }
}
