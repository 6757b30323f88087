/*
 * Parameterless "tracking_setting_open" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class TrackingSettingOpenEvent extends AnalyticsEvent {
 public static final TrackingSettingOpenEvent INSTANCE = new TrackingSettingOpenEvent();

 public TrackingSettingOpenEvent() {
  super("tracking_setting_open", AnalyticsEvent.defaultSinks, null);
 }
}
