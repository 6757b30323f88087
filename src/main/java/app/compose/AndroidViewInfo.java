/*
 * Wraps an Android ViewGroup as a ComposeLayoutInfo value whose equality, hash and text form
 * depend only on the wrapped view, so two instances holding the same view compare equal and hash
 * alike.
 */
package app.compose;

import android.view.ViewGroup;

import app.display.Checks;

public final class AndroidViewInfo extends ComposeLayoutInfo {
    public final ViewGroup view;
    
    public AndroidViewInfo(ViewGroup view) {
        
        this.view = view;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AndroidViewInfo)) {
            return false;
        } else {
            ViewGroup otherView = ((AndroidViewInfo) other).view;
            if (!Checks.areEqual(this.view, otherView)) {
                return false;
            } else {
                return true;
            }
        }
    }
    
    @Override
    public final int hashCode() {
        // Uses only the view, matching equals, so instances that are equal always give the same
        // hash.
        return this.view.hashCode();
    }
    
    @Override
    public final String toString() {
        return "AndroidViewInfo(view=" + this.view + ")";
    }
}
