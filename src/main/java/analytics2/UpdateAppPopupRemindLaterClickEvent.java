/*
 * Parameterless "update_app_popup_remind_later_click" event sent to the default Firebase,
 * Amplitude and UXCam sinks; INSTANCE is a reusable copy.
 */
package analytics2;

public final class UpdateAppPopupRemindLaterClickEvent extends AnalyticsEvent {
 public static final UpdateAppPopupRemindLaterClickEvent INSTANCE = new UpdateAppPopupRemindLaterClickEvent();

 public UpdateAppPopupRemindLaterClickEvent() {
  super("update_app_popup_remind_later_click", AnalyticsEvent.defaultSinks, null);
 }
}
