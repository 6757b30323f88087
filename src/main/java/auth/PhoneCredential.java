package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 12,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class PhoneCredential implements Parcelable {
    public static final Parcelable.Creator<PhoneCredential> CREATOR = new ParcelCreator(12);
    public final String firstString;
    public final String secondString;

    public PhoneCredential(String firstString, String secondString) {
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
