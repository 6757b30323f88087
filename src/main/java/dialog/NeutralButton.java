/*
 * Neutral dialog button whose text colour is fixed to the base button tint resource. It keeps its
 * own copies of title, colour and action for value equality, hashing and toString.
 */
package dialog;

import actions.OnClickAction;
import app.display.Checks;
import com.coughtracker.R;
import hashing.HashCodes;

public final class NeutralButton extends ButtonConfig {
    public final String title3;
    public final int textColor3;
    public final kotlin.jvm.functions.Function1 onClick3;

    public NeutralButton(String title,  OnClickAction onClick) {
        super(title, R.color.base_btn_content_tint_color, onClick);
        this.title3 = title;
        this.textColor3 = R.color.base_btn_content_tint_color;
        this.onClick3 = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NeutralButton)) {
            return false;
        } else {
            NeutralButton button = (NeutralButton)other;
            if (!Checks.areEqual(this.title3, button.title3)) {
                return false;
            } else if (this.textColor3 != button.textColor3) {
                return false;
            } else {
                return Checks.areEqual(this.onClick3, button.onClick3);
            }
        }
    }

    @Override
    public final int hashCode() {
        // title3 must be non-null, since its hashCode is called directly; the same holds for
        // onClick3 below.
        int result = this.title3.hashCode() * 31;
        int combined = HashCodes.combine(this.textColor3, result, 31);
        return this.onClick3.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "NeutralButton(title=" + this.title3 + ", textColor=" + this.textColor3 + ", onClick=" + this.onClick3 + ")";
    }

}
