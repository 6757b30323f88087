package touch;

import android.view.MotionEvent;

/** Touch event helpers. */
public final class DebugLog {
    private DebugLog() {
    }

    /**
     * A copy of event moved by dx, dy. The int argument and the mask stand for arguments left at
     * their defaults; the copy keeps the event's own action and time.
     */
    public static MotionEvent offsetEvent(MotionEvent event, int unused, float dx, float dy, int defaults) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(dx, dy);
        return copy;
    }
}
