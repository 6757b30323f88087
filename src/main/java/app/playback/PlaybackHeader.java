/*
 * A time-section header row keyed by its timestamp. Equality and hashing are value-based, on the
 * timestamp and the id derived from it.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackHeader extends PlaybackItem {
    public final long timestamp;
    public final String id;

    public PlaybackHeader(long j) {
        // The id is the string of Long.hashCode(j); for j = 3 it is "3". A header and an event
        // with the same timestamp therefore share an id.
        String id = String.valueOf(Long.hashCode(j));
        Intrinsics.checkNotNullParameter(id, "id");
        this.timestamp = j;
        this.id = id;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackHeader)) {
            return false;
        }
        PlaybackHeader playbackHeader = (PlaybackHeader) obj;
        return this.timestamp == playbackHeader.timestamp && Intrinsics.areEqual(this.id, playbackHeader.id);
    }

    @Override
    public final int hashCode() {
        // The timestamp hash is multiplied by 31 and the id's hash added, which is consistent with
        // equals comparing both fields.
        return this.id.hashCode() + (Long.hashCode(this.timestamp) * 31);
    }

    @Override
    public final String toString() {
        return "PlaybackHeader(timestamp=" + this.timestamp + ", id=" + this.id + ")";
    }
}
