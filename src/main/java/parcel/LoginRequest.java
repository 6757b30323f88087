package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 2,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class LoginRequest implements Parcelable {
    public static final Parcelable.Creator<LoginRequest> CREATOR = new ParcelCreator(2);
    public final String firstString;
    public final String secondString;
    public final boolean flag;

    public LoginRequest(String firstString, String secondString, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.flag = flag;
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
        SafeParcelWriter.writeBoolean(dest, 3, flag);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
