/*
 * Parameterless "demo_mode_previous_period_click" event sent to the default Firebase, Amplitude
 * and UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class DemoModePreviousPeriodClickEvent extends AnalyticsEvent {
 public static final DemoModePreviousPeriodClickEvent INSTANCE = new DemoModePreviousPeriodClickEvent();

 public DemoModePreviousPeriodClickEvent() {
  super("demo_mode_previous_period_click", AnalyticsEvent.defaultSinks, null);
 }
}
