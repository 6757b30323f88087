/*
 * Parameterless "demo_mode_sign_up" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class DemoModeSignUpEvent extends AnalyticsEvent {
 public static final DemoModeSignUpEvent INSTANCE = new DemoModeSignUpEvent();

 public DemoModeSignUpEvent() {
  super("demo_mode_sign_up", AnalyticsEvent.defaultSinks, null);
 }
}
