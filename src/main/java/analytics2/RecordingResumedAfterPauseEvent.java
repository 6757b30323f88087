/*
 * Parameterless "recording_resumed_after_pause" event sent to the default Firebase, Amplitude and
 * UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class RecordingResumedAfterPauseEvent extends AnalyticsEvent {
 public static final RecordingResumedAfterPauseEvent INSTANCE = new RecordingResumedAfterPauseEvent();

 public RecordingResumedAfterPauseEvent() {
  super("recording_resumed_after_pause", AnalyticsEvent.defaultSinks, null);
 }
}
