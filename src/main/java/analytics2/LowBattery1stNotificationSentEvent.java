/*
 * Parameterless "low_battery_1st_notification_sent" event sent to the default Firebase, Amplitude
 * and UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class LowBattery1stNotificationSentEvent extends AnalyticsEvent {
 public static final LowBattery1stNotificationSentEvent INSTANCE = new LowBattery1stNotificationSentEvent();

 public LowBattery1stNotificationSentEvent() {
  super("low_battery_1st_notification_sent", AnalyticsEvent.defaultSinks, null);
 }
}
