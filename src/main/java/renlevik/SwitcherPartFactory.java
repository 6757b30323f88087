/*
 * On invoke, builds a DatePageChangeListener for the switcher when kind is 0; for any other kind
 * it builds a SwitcherGestureDetector from a third of the switcher's width, its height and the
 * switcher passed twice.
 */
package renlevik;

import com.dradavia.presentation.compound.renlevik.RenleVik;

import dialog.SwitcherGestureDetector;
import kotlin.jvm.internal.Lambda;

public final class SwitcherPartFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RenleVik switcher;

    public SwitcherPartFactory(RenleVik renleVik, int kind) {
        super(0);
        this.kind = kind;
        this.switcher = renleVik;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        RenleVik renleVik = this.switcher;
        switch (kind) {
            case 0:
                return new DatePageChangeListener(renleVik);
            default:
                // Width and height are read when invoke runs, so calling it before layout passes
                // zeros.
                return new SwitcherGestureDetector(renleVik.getWidth() / 3, renleVik.getHeight(), renleVik, renleVik);
        }
    }
}
