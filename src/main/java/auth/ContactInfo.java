/*
 * The seven values go into one SafeParcelWriter object header under ids 1 to 7, in constructor
 * order. The offset returned by beginObjectHeader must reach finishObjectHeader, which uses it to
 * fill in the object's length.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaev;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 16,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class ContactInfo implements Parcelable {
    /**
     * Reading goes through ParcelCreator kind 16. Changing an id or a type in writeToParcel
     * without changing that reader breaks the round trip.
     */
    public static final Parcelable.Creator<ContactInfo> CREATOR = new ParcelCreator(16);
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final zzaev contactPayload;
    public final String fifthString;
    public final String sixthString;
    public final String seventhString;

    public ContactInfo(String firstString, String secondString, String thirdString, zzaev contactPayload, String fifthString, String sixthString, String seventhString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.contactPayload = contactPayload;
        this.fifthString = fifthString;
        this.sixthString = sixthString;
        this.seventhString = seventhString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No write may come after finishObjectHeader, since the header length is fixed at that
        // point.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNullIfNull false, a null string writes no field at all, so the reader sees the
        // id as absent.
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeString(dest, 3, thirdString, false);
        // The payload is written as a nested parcelable that receives the same flags. A null
        // payload is omitted like the strings.
        SafeParcelWriter.writeParcelable(dest, 4, contactPayload, flags, false);
        SafeParcelWriter.writeString(dest, 5, fifthString, false);
        SafeParcelWriter.writeString(dest, 6, sixthString, false);
        SafeParcelWriter.writeString(dest, 7, seventhString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
