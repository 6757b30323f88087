package venue;

import android.os.Parcel;

/**
 * What parcel.ParcelCreator yields for a kind it has no type for: it reads nothing of the parcel.
 */
public final class VenueFallback {
    public VenueFallback(Parcel parcel) {
    }
}
