/*
 * Parameterless "year_selected" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class YearSelectedEvent extends AnalyticsEvent {
 public static final YearSelectedEvent INSTANCE = new YearSelectedEvent();

 public YearSelectedEvent() {
  super("year_selected", AnalyticsEvent.defaultSinks, null);
 }
}
