/*
 * Parameterless "user_tapped_on_low_battery_notification" event, sent to the default Firebase,
 * Amplitude and UXCam sinks; INSTANCE is a reusable copy.
 */
package analytics2;

public final class UserTappedOnLowBatteryNotificationEvent extends AnalyticsEvent {
 public static final UserTappedOnLowBatteryNotificationEvent INSTANCE = new UserTappedOnLowBatteryNotificationEvent();

 public UserTappedOnLowBatteryNotificationEvent() {
  super("user_tapped_on_low_battery_notification", AnalyticsEvent.defaultSinks, null);
 }
}
