/*
 * Parameterless "delete_account" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class DeleteAccountEvent extends AnalyticsEvent {
 public static final DeleteAccountEvent INSTANCE = new DeleteAccountEvent();

 public DeleteAccountEvent() {
  super("delete_account", AnalyticsEvent.defaultSinks, null);
 }
}
