package model;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * One recorded cough clip in the playback list: its file, when it was recorded and the detection
 * type of its period, with the row's playing state.
 */
public final class EventModel {
    public final File file;
    public final long timestamp;
    public final int type;
    public boolean isPlaying;
    public int progress;

    public EventModel(File file, long timestamp, int type) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.timestamp = timestamp;
        this.type = type;
    }

    /** A clip is downloaded under its recording time, so the time is its id. */
    public final long getId() {
        return this.timestamp;
    }
}
