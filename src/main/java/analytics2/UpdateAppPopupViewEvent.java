/*
 * Parameterless "update_app_popup_view" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class UpdateAppPopupViewEvent extends AnalyticsEvent {
 public static final UpdateAppPopupViewEvent INSTANCE = new UpdateAppPopupViewEvent();

 public UpdateAppPopupViewEvent() {
  super("update_app_popup_view", AnalyticsEvent.defaultSinks, null);
 }
}
