/*
 * Parameterless "pause_screen_view" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class PauseScreenViewEvent extends AnalyticsEvent {
 public static final PauseScreenViewEvent INSTANCE = new PauseScreenViewEvent();

 public PauseScreenViewEvent() {
  super("pause_screen_view", AnalyticsEvent.defaultSinks, null);
 }
}
