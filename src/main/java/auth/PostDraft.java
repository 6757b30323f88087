/*
 * Carries ten values (strings, two flags and an int) and writes them as one SafeParcelable object,
 * with ids 1 to 10 following the constructor's argument order.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 14,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class PostDraft implements Parcelable {
    public static final Parcelable.Creator<PostDraft> CREATOR = new ParcelCreator(14);
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final boolean fifthFlag;
    public final String sixthString;
    public final boolean seventhFlag;
    public final String eighthString;
    public final int intValue;
    public final String tenthString;

    public PostDraft(String firstString, String secondString, String thirdString, String fourthString, boolean fifthFlag, String sixthString, boolean seventhFlag, String eighthString, int intValue, String tenthString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.fifthFlag = fifthFlag;
        this.sixthString = sixthString;
        this.seventhFlag = seventhFlag;
        this.eighthString = eighthString;
        this.intValue = intValue;
        this.tenthString = tenthString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader completes this header with the object's length, so every field write
        // must fall between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Strings pass false, so a null one is omitted and the reader sees that id as absent.
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeString(dest, 3, thirdString, false);
        SafeParcelWriter.writeString(dest, 4, fourthString, false);
        // Booleans and the int are always written, since primitives cannot be null; an id changed
        // here must also change in the kind 14 reader, or the value lands in the wrong field.
        SafeParcelWriter.writeBoolean(dest, 5, fifthFlag);
        SafeParcelWriter.writeString(dest, 6, sixthString, false);
        SafeParcelWriter.writeBoolean(dest, 7, seventhFlag);
        SafeParcelWriter.writeString(dest, 8, eighthString, false);
        // Id 9 sits between two strings because ids follow the constructor's argument positions,
        // not the field types.
        SafeParcelWriter.writeInt(dest, 9, intValue);
        SafeParcelWriter.writeString(dest, 10, tenthString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
