/*
 * Parameterless "day_selected" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class DaySelectedEvent extends AnalyticsEvent {
 public static final DaySelectedEvent INSTANCE = new DaySelectedEvent();

 public DaySelectedEvent() {
  super("day_selected", AnalyticsEvent.defaultSinks, null);
 }
}
