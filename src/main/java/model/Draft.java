package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelCreator;
import venue.Venue;

/**
 * A draft about a venue, parcelled plainly (parcel.ParcelCreator kind 25 reads it back in the
 * order writeToParcel writes it). The kinds hold values 1..2 of a two-valued enum, parcelled as
 * their index.
 */
public final class Draft implements Parcelable {
    public static final Parcelable.Creator<Draft> CREATOR = new ParcelCreator(25);
    public long firstNumber;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public long secondNumber;
    public int firstKind = 1;
    public final ArrayList media = new ArrayList();
    public Venue venue;
    public int secondKind = 1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(firstNumber);
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeString(thirdText);
        dest.writeString(fourthText);
        dest.writeString(fifthText);
        dest.writeLong(secondNumber);
        dest.writeInt(firstKind - 1);
        dest.writeSerializable(media);
        dest.writeParcelable(venue, flags);
        dest.writeInt(secondKind - 1);
    }
}
