/*
 * Parameterless "app_in_foreground" event sent to the default sinks; INSTANCE is a reusable shared
 * copy.
 */
package analytics2;

public final class AppInForegroundEvent extends AnalyticsEvent {
 public static final AppInForegroundEvent INSTANCE = new AppInForegroundEvent();

 public AppInForegroundEvent() {
  super("app_in_foreground", AnalyticsEvent.defaultSinks, null);
 }
}
