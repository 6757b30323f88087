/*
 * Parameterless "start_tracking" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class StartTrackingEvent extends AnalyticsEvent {
 public static final StartTrackingEvent INSTANCE = new StartTrackingEvent();

 public StartTrackingEvent() {
  super("start_tracking", AnalyticsEvent.defaultSinks, null);
 }
}
