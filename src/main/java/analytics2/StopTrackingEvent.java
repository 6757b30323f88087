/*
 * Parameterless "stop_tracking" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class StopTrackingEvent extends AnalyticsEvent {
 public static final StopTrackingEvent INSTANCE = new StopTrackingEvent();

 public StopTrackingEvent() {
  super("stop_tracking", AnalyticsEvent.defaultSinks, null);
 }
}
