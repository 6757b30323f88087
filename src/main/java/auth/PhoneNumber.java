/*
 * Holds four strings and a flag and writes them as one SafeParcelable object, using ids 1 to 5 in
 * declaration order, so the kind 17 creator can rebuild it.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 17,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class PhoneNumber implements Parcelable {
    public static final Parcelable.Creator<PhoneNumber> CREATOR = new ParcelCreator(17);
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final boolean flag;

    public PhoneNumber(String firstString, String secondString, String thirdString, String fourthString, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a header and returns where it starts; finishObjectHeader
        // later fills in the length, so a reader can skip the whole object.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null string is left out rather than written, and the reader keeps its
        // default for that id.
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeString(dest, 3, thirdString, false);
        SafeParcelWriter.writeString(dest, 4, fourthString, false);
        SafeParcelWriter.writeBoolean(dest, 5, flag);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
