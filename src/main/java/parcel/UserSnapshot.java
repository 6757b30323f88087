/*
 * Bundles two strings, two typed lists and a nested UserProfile into one SafeParcel object with
 * fields 1 to 5 in declaration order. The lists go through writeTypedList, so their elements must
 * be Parcelable, and UserProfile is nested whole, with its own header, under id 5.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 0,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class UserSnapshot implements Parcelable {
    public static final Parcelable.Creator<UserSnapshot> CREATOR = new ParcelCreator(0);
    public final String firstString;
    public final String secondString;
    public final ArrayList messageEntries;
    /**
     * The same pair of lists that ConversationData holds under ids 1 and 2; here they sit at ids 3
     * and 4.
     */
    public final ArrayList timedEvents;
    public final UserProfile userProfile;

    public UserSnapshot(String firstString, String secondString, ArrayList messageEntries, ArrayList timedEvents, UserProfile userProfile) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.messageEntries = messageEntries;
        this.timedEvents = timedEvents;
        this.userProfile = userProfile;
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
        SafeParcelWriter.writeTypedList(dest, 3, messageEntries, false);
        SafeParcelWriter.writeTypedList(dest, 4, timedEvents, false);
        // With false, a null userProfile leaves id 5 out entirely.
        SafeParcelWriter.writeParcelable(dest, 5, userProfile, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
