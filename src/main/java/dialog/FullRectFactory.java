/*
 * Supplies a rectangle anchored at the origin, used as the left tap zone.
 */
package dialog;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

import runtime.Lambda;

public final class FullRectFactory extends Lambda implements Function0 {
    public final int width;
    public final int height;

    public FullRectFactory(int width, int height) {
        super(0);
        this.width = width;
        this.height = height;
    }

    public final Object invoke() {
        // With width 100, a tap at x = 100 falls outside the zone, because Rect excludes its right
        // and bottom edges.
        return new Rect(0, 0, this.width, this.height);
    }
}
