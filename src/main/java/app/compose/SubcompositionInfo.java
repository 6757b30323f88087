/*
 * Value type for a subcomposition in the layout tree, holding its name, bounds and child Sequence.
 * equals, hashCode and toString all cover these three fields in the same order, so two instances
 * built from equal parts compare equal and produce the same hash.
 */
package app.compose;

import app.display.Checks;

import geometry.Bounds;

import kotlin.sequences.Sequence;

public final class SubcompositionInfo extends ComposeLayoutInfo {
    public final String name;
    public final Bounds bounds;
    public final Sequence children;
    
    public SubcompositionInfo(String name, Bounds bounds, Sequence children) {
        // Name and bounds are null-checked; children is stored as passed.
        Checks.checkNotNullParameter(name, "name");
        Checks.checkNotNullParameter(bounds, "bounds");
        this.name = name;
        this.bounds = bounds;
        this.children = children;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubcompositionInfo)) {
            return false;
        } else {
            // Compares name, then bounds, then children, returning false at the first pair
            // Checks.areEqual rejects and true only when all three match.
            String otherName = ((SubcompositionInfo) other).name;
            if (!Checks.areEqual(this.name, otherName)) {
                return false;
            } else {
                Bounds otherBounds = ((SubcompositionInfo) other).bounds;
                if (!Checks.areEqual(this.bounds, otherBounds)) {
                    return false;
                } else {
                    Sequence otherChildren = ((SubcompositionInfo) other).children;
                    if (!Checks.areEqual(this.children, otherChildren)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }
    
    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        int boundsHash = this.bounds.hashCode();
        // Folds the three field hashes with multiplier 31; for example hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026, with int overflow wrapping for real hash values.
        result = (result * 31 + boundsHash) * 31 + this.children.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        return "SubcompositionInfo(name=" + this.name + ", bounds=" + this.bounds + ", children=" + this.children + ")";
    }
}
