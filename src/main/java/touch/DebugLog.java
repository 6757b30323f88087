package touch;

import android.view.MotionEvent;

/** Touch event helpers. */
public final class DebugLog {
    private DebugLog() {
    }

    /** A copy of event placed as obtainMotionEvent places it. */
    public static MotionEvent offsetEvent(MotionEvent event, int unused, float dx, float dy, int defaults) {
        return obtainMotionEvent(event, unused, dx, dy, defaults);
    }

    /**
     * A copy of event with the given action, x and y; each set bit of defaults keeps the event's
     * own value instead (4 the action, 8 x, 16 y).
     */
    public static MotionEvent obtainMotionEvent(MotionEvent event, int action, float x, float y, int defaults) {
        MotionEvent copy = MotionEvent.obtain(event);
        if ((defaults & 4) == 0) {
            copy.setAction(action);
        }
        copy.setLocation((defaults & 8) == 0 ? x : copy.getX(), (defaults & 16) == 0 ? y : copy.getY());
        return copy;
    }
}
