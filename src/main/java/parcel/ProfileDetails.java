/*
 * Holds seven strings and one boolean of a sign-in profile and writes them into a single
 * SafeParcel object whose fields carry ids 1 to 8.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 4,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class ProfileDetails implements Parcelable {
    public static final Parcelable.Creator<ProfileDetails> CREATOR = new ParcelCreator(4);
    public final String firstString;
    public final String secondString;
    public final String fifthString;
    public final String fourthString;
    public final String thirdString;
    public final String sixthString;
    public final boolean flag;
    public final String eighthString;

    /**
     * The constructor takes its strings in declaration order, so the third argument is fifthString
     * (written under id 5) and the fifth is thirdString (id 3); callers must pass them in that
     * order, not by id.
     */
    public ProfileDetails(String firstString, String secondString, String fifthString, String fourthString, String thirdString, String sixthString, boolean flag, String eighthString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.fifthString = fifthString;
        this.fourthString = fourthString;
        this.thirdString = thirdString;
        this.sixthString = sixthString;
        this.flag = flag;
        this.eighthString = eighthString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves the object's header and returns where it starts;
        // finishObjectHeader fills in the length from that position, so every field write must sit
        // between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        // Ids follow the field names rather than declaration order, so thirdString goes under id 3
        // although it is declared fifth.
        SafeParcelWriter.writeString(dest, 3, thirdString, false);
        SafeParcelWriter.writeString(dest, 4, fourthString, false);
        SafeParcelWriter.writeString(dest, 5, fifthString, false);
        SafeParcelWriter.writeString(dest, 6, sixthString, false);
        // A primitive boolean is always written; with false passed to each writeString, a null
        // string is left out instead of being written as a null entry.
        SafeParcelWriter.writeBoolean(dest, 7, flag);
        SafeParcelWriter.writeString(dest, 8, eighthString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
