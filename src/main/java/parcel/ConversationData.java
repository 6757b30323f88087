package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * A parcelable of the sign-in SDK (not served), written from parcel.ParcelCreator kind 1,
 * which reads it back: each field is written under the id that reader gives it.
 */
public final class ConversationData implements Parcelable {
    public static final Parcelable.Creator<ConversationData> CREATOR = new ParcelCreator(1);
    public final ArrayList messageEntries;
    public final ArrayList timedEvents;

    public ConversationData(ArrayList messageEntries, ArrayList timedEvents) {
        this.messageEntries = messageEntries;
        this.timedEvents = timedEvents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, messageEntries, false);
        SafeParcelWriter.writeTypedList(dest, 2, timedEvents, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
