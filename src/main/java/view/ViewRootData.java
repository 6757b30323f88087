/*
 * An immutable value pairing a root view with its window frame and layout parameters, with
 * equality and hashing over all three.
 */
package view;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRootData {
    public final View view;
    public final Rect winFrame;
    public final WindowManager.LayoutParams layoutParams;

    /**
     * All three arguments are checked non-null, so hashCode can call hashCode on each field
     * without its own null check.
     */
    public ViewRootData(View view, Rect winFrame, WindowManager.LayoutParams layoutParams) {

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(winFrame, "winFrame");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");

        this.view = view;
        this.winFrame = winFrame;
        this.layoutParams = layoutParams;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof ViewRootData)) {
            return false;
        }

        ViewRootData otherViewRootData = (ViewRootData) other;

        // Fields compare by their own equals, so two records holding equal but separate Rect
        // objects are equal.
        if (!Intrinsics.areEqual(this.view, otherViewRootData.view)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.winFrame, otherViewRootData.winFrame)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.layoutParams, otherViewRootData.layoutParams)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31: with hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        return ((((this.view.hashCode() * 31) + this.winFrame.hashCode()) * 31) + this.layoutParams.hashCode());
    }

    @Override
    public String toString() {
        return "ViewRootData(view=" + this.view + ", winFrame=" + this.winFrame + ", layoutParams=" + this.layoutParams + ')';
    }
}
