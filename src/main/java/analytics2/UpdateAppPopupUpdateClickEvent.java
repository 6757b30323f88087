/*
 * Parameterless "update_app_popup_update_click" event sent to the default Firebase, Amplitude and
 * UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class UpdateAppPopupUpdateClickEvent extends AnalyticsEvent {
 public static final UpdateAppPopupUpdateClickEvent INSTANCE = new UpdateAppPopupUpdateClickEvent();

 public UpdateAppPopupUpdateClickEvent() {
  super("update_app_popup_update_click", AnalyticsEvent.defaultSinks, null);
 }
}
