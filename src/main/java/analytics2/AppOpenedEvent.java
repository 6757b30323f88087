/*
 * Parameterless "app_opened" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class AppOpenedEvent extends AnalyticsEvent {
 public static final AppOpenedEvent INSTANCE = new AppOpenedEvent();

 public AppOpenedEvent() {
  super("app_opened", AnalyticsEvent.defaultSinks, null);
 }
}
