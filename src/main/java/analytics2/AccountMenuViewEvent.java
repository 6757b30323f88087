/*
 * Parameterless analytics event named "account_menu_view", sent to the default sinks; INSTANCE is
 * reusable.
 */
package analytics2;

public final class AccountMenuViewEvent extends AnalyticsEvent {
 public static final AccountMenuViewEvent INSTANCE = new AccountMenuViewEvent();

 public AccountMenuViewEvent() {
  super("account_menu_view", AnalyticsEvent.defaultSinks, null);
 }
}
