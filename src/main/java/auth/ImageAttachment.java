/*
 * Five values go into one SafeParcelWriter object header under ids 1, 2, 4, 5 and 6; id 3 is left
 * unused.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 8,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class ImageAttachment implements Parcelable {
    /**
     * ParcelCreator kind 8 reads this object back, so the ids below must keep matching that
     * reader.
     */
    public static final Parcelable.Creator<ImageAttachment> CREATOR = new ParcelCreator(8);
    public final String firstString;
    public final String secondString;
    public final String fourthString;
    public final String sixthString;
    public final boolean flag;

    public ImageAttachment(String firstString, String secondString, String fourthString, String sixthString, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.fourthString = fourthString;
        this.sixthString = sixthString;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNullIfNull false, a null string leaves its id out of the parcel entirely.
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeString(dest, 4, fourthString, false);
        // The boolean goes under id 5, between the strings at ids 4 and 6. Unlike the strings, it
        // is always written, even when false.
        SafeParcelWriter.writeBoolean(dest, 5, flag);
        SafeParcelWriter.writeString(dest, 6, sixthString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
