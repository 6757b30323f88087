package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 9,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class MessageEntry implements Parcelable {
    public static final Parcelable.Creator<MessageEntry> CREATOR = new ParcelCreator(9);
    public final long longValue;
    public final String firstString;
    public final String secondString;
    public final String fourthString;

    public MessageEntry(long longValue, String firstString, String secondString, String fourthString) {
        this.longValue = longValue;
        this.firstString = firstString;
        this.secondString = secondString;
        this.fourthString = fourthString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, firstString, false);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeLong(dest, 3, longValue);
        SafeParcelWriter.writeString(dest, 4, fourthString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
