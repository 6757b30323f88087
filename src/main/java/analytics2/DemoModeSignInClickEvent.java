/*
 * Parameterless "demo_mode_sign_in_click" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class DemoModeSignInClickEvent extends AnalyticsEvent {
 public static final DemoModeSignInClickEvent INSTANCE = new DemoModeSignInClickEvent();

 public DemoModeSignInClickEvent() {
  super("demo_mode_sign_in_click", AnalyticsEvent.defaultSinks, null);
 }
}
