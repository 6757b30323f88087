/*
 * Toggle event "tracking_settings_cough_tracking" whose enabled parameter is the given flag.
 */
package analytics2;

public final class TrackingSettingsCoughTrackingEvent extends BooleanToggleEvent {
 public TrackingSettingsCoughTrackingEvent(boolean z) {
  super("tracking_settings_cough_tracking", z);
 }
}
