package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 15,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class EmptyPayload implements Parcelable {
    public static final Parcelable.Creator<EmptyPayload> CREATOR = new ParcelCreator(15);

    public EmptyPayload() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
