/*
 * Value holder for where a horizontal chart gesture began: the down event captured at an edge,
 * plus a side code that the touch listener reads as 2 for left and 3 for right. The no-argument
 * form, with a null event and side 1, stands for "no edge gesture". equals, hashCode and toString
 * all use both fields.
 */
package home;

import android.view.MotionEvent;

import enums.EnumChecks;

import app.injection.EnumUtils;

public final class OverscrollDownState {
    public final MotionEvent lastOverscrollDownEvent;
    public final int side;

    public OverscrollDownState() {
        this(null, 1);
    }

    public OverscrollDownState(MotionEvent lastOverscrollDownEvent, int side) {
        // A side value that fails the enum check is rejected before any field is assigned.
        EnumChecks.requireValue(side, "side");
        this.lastOverscrollDownEvent = lastOverscrollDownEvent;
        this.side = side;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof OverscrollDownState)) {
            return false;
        }
        OverscrollDownState other = (OverscrollDownState) otherObject;
        MotionEvent motionEvent = other.lastOverscrollDownEvent;
        return app.display.Checks.areEqual(this.lastOverscrollDownEvent, motionEvent) && this.side == other.side;
    }

    @Override
    public final int hashCode() {
        MotionEvent motionEvent = this.lastOverscrollDownEvent;
        // Uses the usual 31-times pattern, counting a null event as 0, which keeps it consistent
        // with equals.
        return app.transaction.ChannelKind.hashOf(this.side) + ((motionEvent == null ? 0 : motionEvent.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "OverscrollDownState(lastOverscrollDownEvent=" + this.lastOverscrollDownEvent + ", side=" + EnumUtils.alignmentName(this.side) + ")";
    }
}
