package viewcompat;

import android.view.View;

/** Layout state of views. */
public final class ViewLayoutChecks {
    private ViewLayoutChecks() {
    }

    /** Whether the view has been through at least one layout since it was last attached. */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
