/*
 * Watches single-finger drags on a CoughsChartView and passes events to a handler when the drag
 * pushes past the chart's lowest or highest visible x. On down it records the start x and, if an
 * edge is showing, an event obtained from the down together with its side. On move it forwards
 * overscrolling events and asks the parent not to intercept. On up or cancel it releases the
 * parent and resets the state. Every path returns false, so the chart still handles every event
 * itself.
 */
package home;

import android.view.MotionEvent;
import android.view.View;

import com.dradavia.presentation.compound.newchart.CoughsChartView;

public final class OverscrollTouchListener implements View.OnTouchListener {
    /**
     * X of the last down that began at an edge, or 0 otherwise; every direction test measures from
     * it.
     */
    public float downX;
    public final CoughsChartView chartView;
    public final kotlin.jvm.functions.Function1 dispatcher;
    public OverscrollDownState downState;

    public OverscrollTouchListener(CoughsChartView chartView, HomeChartResultHandler homeChartResultHandler) {
        this.chartView = chartView;
        this.dispatcher = homeChartResultHandler;
        this.downState = new OverscrollDownState();
    }

    public final boolean isAtLeftEdge() {
        return this.chartView.getLowestVisibleX() <= this.chartView.getMinX();
    }

    /**
     * True when the finger has moved right of downX while the chart shows its lowest x, or left of
     * it while the chart shows its highest x. For example, downX 100 and x 140 give 100 - 140 =
     * -40, which counts as an overscroll at the left edge.
     */
    public final boolean shouldIntercept(MotionEvent motionEvent) {
        motionEvent.getX();
        return (this.downX - motionEvent.getX() < 0.0f && isAtLeftEdge()) || (this.downX - motionEvent.getX() > 0.0f && this.chartView.getHighestVisibleX() >= this.chartView.getMaxX());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Multi-touch gestures such as pinches are ignored.
        if (motionEvent == null || motionEvent.getPointerCount() > 1) {
            return false;
        }
        // On ACTION_DOWN, the listener is armed only when an edge is showing. If both edges are
        // visible, side 2 is chosen because the left check runs first.
        if (motionEvent.getActionMasked() == 0) {
            boolean atEdge = isAtLeftEdge() || this.chartView.getHighestVisibleX() >= this.chartView.getMaxX();
            if (atEdge) {
                this.downX = motionEvent.getX();
                // Side 2: gesture began at the left edge; side 3: at the right edge.
                this.downState = new OverscrollDownState(touch.DebugLog.obtainMotionEvent(motionEvent, 0, 0.0f, 0.0f, 4095), isAtLeftEdge() ? 2 : 3);
            } else {
                this.downX = 0.0f;
                this.downState = new OverscrollDownState();
            }
            return false;
        }
        // On ACTION_UP or ACTION_CANCEL, the final event is always dispatched. It is sent
        // unchanged after an overscroll and as a derived event otherwise, and then the state is
        // cleared for the next gesture.
        if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
            this.chartView.requestDisallowInterceptTouchEvent(false);
            if (!shouldIntercept(motionEvent)) {
                motionEvent = touch.DebugLog.obtainMotionEvent(motionEvent, 3, 0.0f, 0.0f, 4091);
            }
            this.dispatcher.invoke(motionEvent);
            this.downState = new OverscrollDownState();
            return false;
        }
        // On ACTION_MOVE, moves heading back into the chart are skipped: a leftward move (positive
        // delta) from the left edge, or a rightward or zero move from the right edge.
        if (motionEvent.getActionMasked() == 2) {
            float deltaX = this.downX - motionEvent.getX();
            OverscrollDownState currentState = this.downState;
            if (currentState.side == 2 && deltaX > 0.0f) {
                return false;
            }
            if (currentState.side == 3 && deltaX <= 0.0f) {
                return false;
            }
        }
        // A move that is not an overscroll lets the parent intercept again.
        if (!shouldIntercept(motionEvent)) {
            this.chartView.requestDisallowInterceptTouchEvent(false);
            return false;
        }
        // Before the first overscrolling move, the stored down event is dispatched once, rebuilt
        // at the current x. It is skipped when x has not changed at all, and clearing downState
        // afterwards keeps it from being sent again.
        MotionEvent motionEvent2 = this.downState.lastOverscrollDownEvent;
        if (motionEvent2 != null) {
            if (!(Math.abs(motionEvent2.getX() - motionEvent.getX()) > 0)) {
                this.chartView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
            this.dispatcher.invoke(touch.DebugLog.obtainMotionEvent(motionEvent2, 0, motionEvent.getX(), 0.0f, 4087));
            this.downState = new OverscrollDownState();
        }
        // The parent is kept from taking over the gesture while the overscroll move is dispatched.
        this.chartView.requestDisallowInterceptTouchEvent(true);
        this.dispatcher.invoke(motionEvent);
        return false;
    }
}
