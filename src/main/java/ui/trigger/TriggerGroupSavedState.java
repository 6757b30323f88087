/*
 * Saved view state carrying an array of texts, written to the parcel after the superclass state.
 */
package ui.trigger;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.display.Checks;

public final class TriggerGroupSavedState extends View.BaseSavedState {
    public String[] savedTexts = new String[0];

    public TriggerGroupSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        // The count goes before the array, so restoring code must read superclass state, then the
        // int, then the array.
        dest.writeInt(savedTexts.length);
        dest.writeArray(savedTexts);
    }
}
