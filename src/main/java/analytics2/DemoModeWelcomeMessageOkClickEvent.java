/*
 * Parameterless "demo_mode_welcome_message_ok_click" event sent to the default Firebase, Amplitude
 * and UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class DemoModeWelcomeMessageOkClickEvent extends AnalyticsEvent {
 public static final DemoModeWelcomeMessageOkClickEvent INSTANCE = new DemoModeWelcomeMessageOkClickEvent();

 public DemoModeWelcomeMessageOkClickEvent() {
  super("demo_mode_welcome_message_ok_click", AnalyticsEvent.defaultSinks, null);
 }
}
