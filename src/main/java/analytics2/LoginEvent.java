/*
 * Parameterless "login" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class LoginEvent extends AnalyticsEvent {
 public static final LoginEvent INSTANCE = new LoginEvent();

 public LoginEvent() {
  super("login", AnalyticsEvent.defaultSinks, null);
 }
}
