/*
 * Turns single taps into page switches: a left zone slides to page 1 and a right-edge zone slides
 * to page 2. Both zones are held as kotlin.Lazy and built from the factories on first request, so
 * the right zone uses the view's width at the first tap, not at construction.
 */
package dialog;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.display.Checks;

import com.dradavia.presentation.compound.renlevik.RenleVik;

import util.Paths;

public final class SwitcherTapListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchInterceptCallback listener;
    public final kotlin.Lazy leftRect;
    public final kotlin.Lazy rightRect;

    public SwitcherTapListener(int width, int height, RenleVik view, RenleVik listener) {
        this.listener = listener;
        this.leftRect = Paths.lazy(new FullRectFactory(width, height));
        this.rightRect = Paths.lazy(new EdgeRectFactory(view, width, height));
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Checks.checkNotNullParameter(motionEvent, "e");
        // The left zone is tested first, so a tap where the zones overlap slides page 1. listener
        // must be a RenleVik for these casts.
        if (((Rect) this.leftRect.getValue()).contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            ((RenleVik) this.listener).slidePage(1);
        } else if (((Rect) this.rightRect.getValue()).contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            ((RenleVik) this.listener).slidePage(2);
        } else {
            // Taps outside both zones fall through to onSingleTapConfirmed. This class does not
            // override it, so the default returns false and the tap is not consumed.
            return onSingleTapConfirmed(motionEvent);
        }
        return true;
    }
}
