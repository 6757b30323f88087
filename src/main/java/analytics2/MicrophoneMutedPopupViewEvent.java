/*
 * Parameterless "microphone_muted_popup_view" event sent to the default sinks; INSTANCE is a
 * reusable shared copy.
 */
package analytics2;

public final class MicrophoneMutedPopupViewEvent extends AnalyticsEvent {
 public static final MicrophoneMutedPopupViewEvent INSTANCE = new MicrophoneMutedPopupViewEvent();

 public MicrophoneMutedPopupViewEvent() {
  super("microphone_muted_popup_view", AnalyticsEvent.defaultSinks, null);
 }
}
