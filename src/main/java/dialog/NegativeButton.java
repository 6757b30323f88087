/*
 * Negative dialog button with a fixed light slate grey text colour. It keeps its own copies of
 * title, colour and action for value equality, hashing and toString.
 */
package dialog;

import actions.OnClickAction;
import app.display.Checks;
import com.coughtracker.R;
import hashing.HashCodes;

public final class NegativeButton extends ButtonConfig {
    public final String title2;
    public final int textColor2;
    public final kotlin.jvm.functions.Function1 onClick2;

    public NegativeButton(String title,  OnClickAction onClick) {
        super(title, R.color.lightSlateGray, onClick);
        this.title2 = title;
        this.textColor2 = R.color.lightSlateGray;
        this.onClick2 = onClick;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NegativeButton)) {
            return false;
        } else {
            NegativeButton button = (NegativeButton)other;
            if (!Checks.areEqual(this.title2, button.title2)) {
                return false;
            } else if (this.textColor2 != button.textColor2) {
                return false;
            } else {
                return Checks.areEqual(this.onClick2, button.onClick2);
            }
        }
    }

    @Override
    public final int hashCode() {
        // title2 must be non-null, since its hashCode is called directly; the same holds for
        // onClick2 below.
        int result = this.title2.hashCode() * 31;
        int combined = HashCodes.combine(this.textColor2, result, 31);
        return this.onClick2.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "NegativeButton(title=" + this.title2 + ", textColor=" + this.textColor2 + ", onClick=" + this.onClick2 + ")";
    }

}
