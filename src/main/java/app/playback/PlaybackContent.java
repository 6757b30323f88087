/*
 * Wraps one recorded event as a list row, with an id derived from the event timestamp and a
 * mutable multi-select flag that the adapter sets.
 */
package app.playback;

import app.injection.EnumUtils;

import model.EventModel;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackContent extends PlaybackItem {
    public final EventModel eventModel;
    public final String id;
    public boolean multiSelect;

    public PlaybackContent(EventModel eventModel) {
        // The id is the decimal string of the timestamp's Long.hashCode, which XORs its upper and
        // lower 32 bits; for timestamp 5 it is "5". Events whose timestamps share that hash get
        // the same id.
        String id = String.valueOf(Long.hashCode(eventModel.timestamp));
        Intrinsics.checkNotNullParameter(eventModel, "eventModel");
        Intrinsics.checkNotNullParameter(id, "id");
        this.eventModel = eventModel;
        this.id = id;
        this.multiSelect = false;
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
        if (!(obj instanceof PlaybackContent)) {
            return false;
        }
        PlaybackContent playbackContent = (PlaybackContent) obj;
        // Equality and hashCode both include the mutable multiSelect flag, so the same event
        // compares unequal to a copy once either flag changes.
        return Intrinsics.areEqual(this.eventModel, playbackContent.eventModel) && Intrinsics.areEqual(this.id, playbackContent.id) && this.multiSelect == playbackContent.multiSelect;
    }

    @Override
    public final int hashCode() {
        return EnumUtils.combineStringHash(this.id, this.eventModel.hashCode() * 31, 31) + (this.multiSelect ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PlaybackContent(eventModel=" + this.eventModel + ", id=" + this.id + ", isMultiSelect=" + this.multiSelect + ")";
    }
}
