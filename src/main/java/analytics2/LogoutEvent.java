/*
 * Parameterless "logout" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class LogoutEvent extends AnalyticsEvent {
 public static final LogoutEvent INSTANCE = new LogoutEvent();

 public LogoutEvent() {
  super("logout", AnalyticsEvent.defaultSinks, null);
 }
}
