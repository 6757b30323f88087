/*
 * Lazily supplies the tap zone for the view's right edge: a strip edgeWidth wide and height tall,
 * measured from the view's width at the moment invoke runs.
 */
package dialog;

import android.graphics.Rect;
import android.view.View;

import com.dradavia.presentation.compound.renlevik.RenleVik;

import kotlin.jvm.functions.Function0;

import runtime.Lambda;

public final class EdgeRectFactory extends Lambda implements Function0 {
    public final View view;
    public final int edgeWidth;
    public final int height;

    public EdgeRectFactory(RenleVik renleVik, int edgeWidth, int height) {
        super(0);
        this.view = renleVik;
        this.edgeWidth = edgeWidth;
        this.height = height;
    }

    public final Object invoke() {
        View view = this.view;
        // With view width 1080 and edgeWidth 100, the result is Rect(980, 0, 1080, height).
        return new Rect(view.getWidth() - this.edgeWidth, 0, view.getWidth(), this.height);
    }
}
