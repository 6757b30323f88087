/*
 * Parameterless "video_tutorials_list_view" event sent to the default sinks; INSTANCE is a
 * reusable shared copy.
 */
package analytics2;

public final class VideoTutorialsListViewEvent extends AnalyticsEvent {
 public static final VideoTutorialsListViewEvent INSTANCE = new VideoTutorialsListViewEvent();

 public VideoTutorialsListViewEvent() {
  super("video_tutorials_list_view", AnalyticsEvent.defaultSinks, null);
 }
}
