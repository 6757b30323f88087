/*
 * Parameterless "app_in_background" event sent to the default sinks; INSTANCE is a reusable shared
 * copy.
 */
package analytics2;

public final class AppInBackgroundEvent extends AnalyticsEvent {
 public static final AppInBackgroundEvent INSTANCE = new AppInBackgroundEvent();

 public AppInBackgroundEvent() {
  super("app_in_background", AnalyticsEvent.defaultSinks, null);
 }
}
