/*
 * Gesture detector for a RenleVik that uses the view's context and sends single taps to a
 * SwitcherTapListener.
 */
package dialog;

import android.view.GestureDetector;

import com.dradavia.presentation.compound.renlevik.RenleVik;

public final class SwitcherGestureDetector extends GestureDetector {
    public SwitcherGestureDetector(int width, int height, RenleVik view, RenleVik listener) {
        super(view.getContext(), new SwitcherTapListener(width, height, view, listener));
    }
}
