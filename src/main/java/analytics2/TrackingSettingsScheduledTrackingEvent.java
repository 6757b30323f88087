/*
 * Toggle event "tracking_settings_scheduled_tracking" whose enabled parameter is the given flag.
 */
package analytics2;

public final class TrackingSettingsScheduledTrackingEvent extends BooleanToggleEvent {
 public TrackingSettingsScheduledTrackingEvent(boolean z) {
  super("tracking_settings_scheduled_tracking", z);
 }
}
