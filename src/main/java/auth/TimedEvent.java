/*
 * Holds two strings, a long and a nested zzaet parcelable, written as one SafeParcelable object
 * under ids 1 to 4 for the kind 11 creator.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaet;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 11,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class TimedEvent implements Parcelable {
    public static final Parcelable.Creator<TimedEvent> CREATOR = new ParcelCreator(11);
    public final String firstString;
    public final String secondString;
    public final long longValue;
    public final zzaet eventPayload;

    public TimedEvent(String firstString, String secondString, long longValue, zzaet eventPayload) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.longValue = longValue;
        this.eventPayload = eventPayload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field sits inside this header, and finishObjectHeader fills in its length last.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeLong(dest, 3, longValue);
        // The payload is written as a nested object through its own writeToParcel, with this
        // call's flags passed on; false means a null payload is left out rather than marked null.
        SafeParcelWriter.writeParcelable(dest, 4, eventPayload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
