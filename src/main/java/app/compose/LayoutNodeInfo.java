/*
 * Value type for one Compose layout node, holding its name, bounds, modifier list and child
 * Sequence. equals, hashCode and toString all cover the same four fields in the same order, so two
 * nodes built from equal parts compare equal and hash alike.
 */
package app.compose;

import app.display.Checks;

import geometry.Bounds;

import java.util.List;

import kotlin.sequences.Sequence;

public final class LayoutNodeInfo extends ComposeLayoutInfo {
    public final String name;
    public final Bounds bounds;
    public final List modifiers;
    public final Sequence children;
    
    
    public LayoutNodeInfo(String name, Bounds bounds, List modifiers, Sequence children) {
        // Only bounds is null-checked; name, modifiers and children are stored exactly as passed.
        Checks.checkNotNullParameter(bounds, "bounds");
        this.name = name;
        this.bounds = bounds;
        this.modifiers = modifiers;
        this.children = children;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LayoutNodeInfo)) {
            return false;
        } else {
            // Fields are compared in the order name, bounds, modifiers, children, returning false
            // at the first pair Checks.areEqual rejects.
            String otherName = ((LayoutNodeInfo) other).name;
            if (!Checks.areEqual(this.name, otherName)) {
                return false;
            } else {
                Bounds otherBounds = ((LayoutNodeInfo) other).bounds;
                if (!Checks.areEqual(this.bounds, otherBounds)) {
                    return false;
                } else {
                    List otherModifiers = ((LayoutNodeInfo) other).modifiers;
                    if (!Checks.areEqual(this.modifiers, otherModifiers)) {
                        return false;
                    } else {
                        Sequence otherChildren = ((LayoutNodeInfo) other).children;
                        if (!Checks.areEqual(this.children, otherChildren)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        int boundsHash = this.bounds.hashCode();
        int modifiersHash = this.modifiers.hashCode();
        // Folds the four field hashes with multiplier 31; for example hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810, and for real hash values the int arithmetic wraps on
        // overflow.
        result = ((result * 31 + boundsHash) * 31 + modifiersHash) * 31 + this.children.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        return "LayoutNodeInfo(name=" + this.name + ", bounds=" + this.bounds + ", modifiers=" + this.modifiers + ", children=" + this.children + ")";
    }
}
