/*
 * Gathers a signed-in user's state into one SafeParcel object of twelve fields, written under ids
 * 1 to 12 in declaration order. The fields are nested parcelables (authPayload, a zzadu, plus
 * ProfileDetails, LocationInfo, ContactInfo and ConversationData), strings, a typed list, a string
 * list and two flags. Each nested parcelable is written with its own header inside this object's
 * header.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import auth.ContactInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzadu;
import java.util.ArrayList;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 5,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class UserProfile implements Parcelable {
    public static final Parcelable.Creator<UserProfile> CREATOR = new ParcelCreator(5);
    public final zzadu authPayload;
    public final ProfileDetails profileDetails;
    public final String thirdString;
    public final String fourthString;
    /**
     * Raw list written by writeTypedList under id 5, so its elements must be Parcelable.
     */
    public final ArrayList profileDetailsList;
    public final ArrayList stringList;
    public final String seventhString;
    /**
     * Boxed so it can be null; writeBooleanObject with false then omits id 8, unlike the primitive
     * flag at id 10, which is always written.
     */
    public final Boolean optionalFlag;
    public final LocationInfo locationInfo;
    public final boolean flag;
    public final ContactInfo contactInfo;
    public final ConversationData conversationData;

    public UserProfile(zzadu authPayload, ProfileDetails profileDetails, String thirdString, String fourthString, ArrayList profileDetailsList, ArrayList stringList, String seventhString, Boolean optionalFlag, LocationInfo locationInfo, boolean flag, ContactInfo contactInfo, ConversationData conversationData) {
        this.authPayload = authPayload;
        this.profileDetails = profileDetails;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.profileDetailsList = profileDetailsList;
        this.stringList = stringList;
        this.seventhString = seventhString;
        this.optionalFlag = optionalFlag;
        this.locationInfo = locationInfo;
        this.flag = flag;
        this.contactInfo = contactInfo;
        this.conversationData = conversationData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // flags are handed through to each nested object's writeToParcel; with false, a null
        // nested object is omitted.
        SafeParcelWriter.writeParcelable(dest, 1, authPayload, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, profileDetails, flags, false);
        SafeParcelWriter.writeString(dest, 3, thirdString, false);
        SafeParcelWriter.writeString(dest, 4, fourthString, false);
        SafeParcelWriter.writeTypedList(dest, 5, profileDetailsList, false);
        SafeParcelWriter.writeStringList(dest, 6, stringList, false);
        SafeParcelWriter.writeString(dest, 7, seventhString, false);
        SafeParcelWriter.writeBooleanObject(dest, 8, optionalFlag, false);
        // LocationInfo writes only an empty object, so id 9 carries just a header, and its CREATOR
        // skips any fields it finds on reading.
        SafeParcelWriter.writeParcelable(dest, 9, locationInfo, flags, false);
        SafeParcelWriter.writeBoolean(dest, 10, flag);
        SafeParcelWriter.writeParcelable(dest, 11, contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, conversationData, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
