/*
 * Parameterless "rate_app_is_closed" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class RateAppIsClosedEvent extends AnalyticsEvent {
 public static final RateAppIsClosedEvent INSTANCE = new RateAppIsClosedEvent();

 public RateAppIsClosedEvent() {
  super("rate_app_is_closed", AnalyticsEvent.defaultSinks, null);
 }
}
