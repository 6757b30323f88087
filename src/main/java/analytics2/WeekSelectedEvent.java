/*
 * Parameterless "week_selected" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class WeekSelectedEvent extends AnalyticsEvent {
 public static final WeekSelectedEvent INSTANCE = new WeekSelectedEvent();

 public WeekSelectedEvent() {
  super("week_selected", AnalyticsEvent.defaultSinks, null);
 }
}
