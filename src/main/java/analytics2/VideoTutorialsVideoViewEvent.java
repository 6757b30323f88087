/*
 * Video-view event whose video_id parameter is the given string, passed unchanged to the default
 * sinks.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class VideoTutorialsVideoViewEvent extends AnalyticsEvent {
    public VideoTutorialsVideoViewEvent(String str) {
        super("video_tutorials_video_view", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("video_id", str)));
    }
}
