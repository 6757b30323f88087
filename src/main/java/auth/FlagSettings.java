package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 13,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class FlagSettings implements Parcelable {
    public static final Parcelable.Creator<FlagSettings> CREATOR = new ParcelCreator(13);
    public final String secondString;
    public final String thirdString;
    public final boolean fourthFlag;
    public final boolean fifthFlag;

    public FlagSettings(String secondString, String thirdString, boolean fourthFlag, boolean fifthFlag) {
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, secondString, false);
        SafeParcelWriter.writeString(dest, 3, thirdString, false);
        SafeParcelWriter.writeBoolean(dest, 4, fourthFlag);
        SafeParcelWriter.writeBoolean(dest, 5, fifthFlag);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
