// Stand-in for a parcelable of the sign-in SDK (not served), nested inside the objects that
// parcel.ParcelCreator reads; no caller reads its fields, so it carries none: CREATOR reads the
// object's header and skips whatever fields it holds.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzadu implements Parcelable {
    public static final Parcelable.Creator<zzadu> CREATOR = new Parcelable.Creator<zzadu>() {
        @Override
        public zzadu createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzadu();
        }

        @Override
        public zzadu[] newArray(int size) {
            return new zzadu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
