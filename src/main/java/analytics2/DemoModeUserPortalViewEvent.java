/*
 * Parameterless "demo_mode_user_portal_view" event sent to the default sinks; INSTANCE is a
 * reusable shared copy.
 */
package analytics2;

public final class DemoModeUserPortalViewEvent extends AnalyticsEvent {
 public static final DemoModeUserPortalViewEvent INSTANCE = new DemoModeUserPortalViewEvent();

 public DemoModeUserPortalViewEvent() {
  super("demo_mode_user_portal_view", AnalyticsEvent.defaultSinks, null);
 }
}
