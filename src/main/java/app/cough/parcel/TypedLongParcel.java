/*
 * Parcelable that wraps a long value with an integer type. The value-only constructor fixes the
 * type at 4353. The Parcel constructor reads an int and then a long, the same order that
 * writeToParcel writes them.
 */
package app.cough.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.TypedParcelable;

import parcel.ParcelCreator;

import app.display.Checks;

public final class TypedLongParcel extends TypedParcelable {
    public static final Parcelable.Creator<TypedLongParcel> CREATOR = new ParcelCreator(23);

    public TypedLongParcel(long value) {
        super(4353, value);
    }

    public TypedLongParcel(Parcel source) {
        super((checkedSource(source)).readInt(), source.readLong());
    }

    /**
     * A helper is needed because Java allows no statement before super(). Arguments are evaluated
     * left to right, so the null check and the readInt call both happen before readLong.
     */
    private static Parcel checkedSource(Parcel source) {
        Checks.checkNotNullParameter(source, "source");
        return source;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.type);
        parcel.writeLong(this.value);
    }
}
