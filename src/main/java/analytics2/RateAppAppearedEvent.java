/*
 * Parameterless "rate_app_appeared" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class RateAppAppearedEvent extends AnalyticsEvent {
 public static final RateAppAppearedEvent INSTANCE = new RateAppAppearedEvent();

 public RateAppAppearedEvent() {
  super("rate_app_appeared", AnalyticsEvent.defaultSinks, null);
 }
}
