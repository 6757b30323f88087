/*
 * Layout that reports touches falling outside a given rectangle. onInterceptTouchEvent compares
 * each event's raw screen coordinates with touchBounds. It runs the registered callback when the
 * point is outside, when no bounds are set, or when the event is null. The callback is only a side
 * effect: every path returns ConstraintLayout's own interception result.
 */
package com.dradavia.presentation.compound;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import app.display.Checks;

public final class TouchListenerConstraintLayout extends ConstraintLayout {

    /**
     * Compared with raw screen coordinates, so it must be given in screen space, not in this
     * view's local coordinates.
     */
    public Rect touchBounds;
    public Function0 interceptTouchListener;

    public TouchListenerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
    }

    // Notifies the listener about touches that land outside the touch bounds
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        Rect touchBounds = this.touchBounds;
        // This check runs once per event that reaches this method, so one gesture can trigger the
        // callback more than once.
        if (touchBounds == null || event == null || !touchBounds.contains((int)event.getRawX(), (int)event.getRawY())) {
            Function0 interceptTouchListener = this.interceptTouchListener;
            if (interceptTouchListener != null) {
                interceptTouchListener.invoke();
            }
            return super.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    public final void setOnInterceptTouchListener(Function0 onInterceptTouch) {
        Checks.checkNotNullParameter(onInterceptTouch, "onInterceptTouch");
        this.interceptTouchListener = onInterceptTouch;
    }
}
