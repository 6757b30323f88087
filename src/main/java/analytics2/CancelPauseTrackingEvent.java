/*
 * Parameterless "cancel_pause_tracking" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class CancelPauseTrackingEvent extends AnalyticsEvent {
 public static final CancelPauseTrackingEvent INSTANCE = new CancelPauseTrackingEvent();

 public CancelPauseTrackingEvent() {
  super("cancel_pause_tracking", AnalyticsEvent.defaultSinks, null);
 }
}
