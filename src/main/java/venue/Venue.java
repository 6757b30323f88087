/*
 * A venue's data written to a Parcel as 23 values in a fixed order. The ParcelCreator of kind 26
 * must read them back in that same order, so adding, removing or reordering a write here needs the
 * same change on the reading side.
 */
package venue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import app.injection.EnumUtils;
import parcel.ParcelCreator;

/**
 * A venue, parcelled plainly (parcel.ParcelCreator kind 26 reads it back in the order
 * writeToParcel writes it). contentType, category and condition are int-coded enums (0 = none),
 * parcelled by name through EnumUtils.
 */
public final class Venue implements Parcelable {
    public static final Parcelable.Creator<Venue> CREATOR = new ParcelCreator(26);
    public int contentType;
    public Double firstValue;
    public Double secondValue;
    public VenueCategory venueCategory;
    public String firstText;
    public String secondText;
    public String thirdText;
    public int category;
    public int condition;
    public String fourthText;
    public Double thirdValue;
    public Double fourthValue;
    public Integer count;
    public Double fifthValue;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public String ninthText;
    public Double sixthValue;
    public Double seventhValue;
    /**
     * Both collections are written whole with writeSerializable, so every element they hold must
     * itself be Serializable or the write fails.
     */
    public final ArrayList attributes = new ArrayList();
    public final HashMap categories = new HashMap();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A code of 0 is written as a null string, and any other code as the name EnumUtils gives
        // it. Category and condition follow the same rule.
        dest.writeString(contentType == 0 ? null : EnumUtils.contentTypeName(contentType));
        // Boxed numbers go through writeSerializable, so a null value is written and read back as
        // null.
        dest.writeSerializable(firstValue);
        dest.writeSerializable(secondValue);
        // Only the category's string value is written, or null when there is no category.
        dest.writeString(venueCategory == null ? null : venueCategory.value);
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeString(thirdText);
        dest.writeString(category == 0 ? null : EnumUtils.categoryName(category));
        dest.writeString(condition == 0 ? null : EnumUtils.conditionName(condition));
        dest.writeString(fourthText);
        dest.writeSerializable(thirdValue);
        dest.writeSerializable(fourthValue);
        dest.writeSerializable(count);
        dest.writeSerializable(fifthValue);
        dest.writeString(fifthText);
        dest.writeString(sixthText);
        dest.writeString(seventhText);
        dest.writeString(eighthText);
        dest.writeString(ninthText);
        dest.writeSerializable(sixthValue);
        dest.writeSerializable(seventhValue);
        dest.writeSerializable(attributes);
        dest.writeSerializable(categories);
    }
}
