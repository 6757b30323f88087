/*
 * Parameterless event sent under the spaced name "Playback Open" to the default sinks.
 */
package analytics2;

public final class PlaybackOpenEvent extends AnalyticsEvent {
 public static final PlaybackOpenEvent INSTANCE = new PlaybackOpenEvent();

 public PlaybackOpenEvent() {
  super("Playback Open", AnalyticsEvent.defaultSinks, null);
 }
}
