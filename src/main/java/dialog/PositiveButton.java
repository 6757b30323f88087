/*
 * Positive dialog button whose text colour resource comes from the caller. It keeps its own copies
 * of title, colour and action for value equality, hashing and toString.
 */
package dialog;

import app.display.Checks;
import hashing.HashCodes;

public final class PositiveButton extends ButtonConfig {
    public final String title4;
    public final int textColor4;
    public final kotlin.jvm.functions.Function1 onClick4;

    public PositiveButton(String title, int textColor, kotlin.jvm.functions.Function1 onClick) {
        super(title, textColor, onClick);
        this.title4 = title;
        this.textColor4 = textColor;
        this.onClick4 = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PositiveButton)) {
            return false;
        } else {
            PositiveButton button = (PositiveButton)other;
            if (!Checks.areEqual(this.title4, button.title4)) {
                return false;
            } else if (this.textColor4 != button.textColor4) {
                return false;
            } else {
                return Checks.areEqual(this.onClick4, button.onClick4);
            }
        }
    }

    @Override
    public final int hashCode() {
        // title4 must be non-null, since its hashCode is called directly; the same holds for
        // onClick4 below.
        int result = this.title4.hashCode() * 31;
        int combined = HashCodes.combine(this.textColor4, result, 31);
        return this.onClick4.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "PositiveButton(title=" + this.title4 + ", textColor=" + this.textColor4 + ", onClick=" + this.onClick4 + ")";
    }
}
