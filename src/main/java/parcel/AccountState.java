package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import auth.ContactInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 3,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class AccountState implements Parcelable {
    public static final Parcelable.Creator<AccountState> CREATOR = new ParcelCreator(3);
    public final UserProfile userProfile;
    public final LoginRequest loginRequest;
    public final ContactInfo contactInfo;

    public AccountState(UserProfile userProfile, LoginRequest loginRequest, ContactInfo contactInfo) {
        this.userProfile = userProfile;
        this.loginRequest = loginRequest;
        this.contactInfo = contactInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, userProfile, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, loginRequest, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, contactInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
