/*
 * Parameterless "scheduled_tracking_stop" event sent to the default sinks; INSTANCE is a reusable
 * shared copy.
 */
package analytics2;

public final class ScheduledTrackingStopEvent extends AnalyticsEvent {
 public static final ScheduledTrackingStopEvent INSTANCE = new ScheduledTrackingStopEvent();

 public ScheduledTrackingStopEvent() {
  super("scheduled_tracking_stop", AnalyticsEvent.defaultSinks, null);
 }
}
