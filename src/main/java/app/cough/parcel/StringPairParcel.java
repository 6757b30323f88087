/*
 * Parcelable that carries a typed long value plus a name and a description. writeToParcel writes
 * type, value, name and description in that order, and a Parcel has to be read back in the same
 * sequence it was written, so any reader through CREATOR must follow this order.
 */
package app.cough.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.TypedParcelable;

import parcel.ParcelCreator;

import app.display.Checks;

public final class StringPairParcel extends TypedParcelable {
    public final String description;
    public final String name;

    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(24);

    public StringPairParcel(int type, long value, String name, String description) {
        super(type, value);
        this.name = name;
        this.description = description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.type);
        dest.writeLong(this.value);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }
}
