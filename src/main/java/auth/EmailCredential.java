package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 7,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class EmailCredential implements Parcelable {
    public static final Parcelable.Creator<EmailCredential> CREATOR = new ParcelCreator(7);
    public final String firstString;
    public final String secondString;

    public EmailCredential(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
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
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
