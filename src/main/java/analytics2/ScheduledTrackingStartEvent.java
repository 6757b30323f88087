/*
 * Parameterless "scheduled_tracking_start" event sent to the default sinks; INSTANCE is a reusable
 * shared copy.
 */
package analytics2;

public final class ScheduledTrackingStartEvent extends AnalyticsEvent {
 public static final ScheduledTrackingStartEvent INSTANCE = new ScheduledTrackingStartEvent();

 public ScheduledTrackingStartEvent() {
  super("scheduled_tracking_start", AnalyticsEvent.defaultSinks, null);
 }
}
