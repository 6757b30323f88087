/*
 * Parameterless "rate_app_ok_clicked" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class RateAppOkClickedEvent extends AnalyticsEvent {
 public static final RateAppOkClickedEvent INSTANCE = new RateAppOkClickedEvent();

 public RateAppOkClickedEvent() {
  super("rate_app_ok_clicked", AnalyticsEvent.defaultSinks, null);
 }
}
