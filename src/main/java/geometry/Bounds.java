/*
 * An immutable set of four integer edges with value equality: equals compares all four fields, and
 * hashCode folds them in the same order, so equal bounds always give equal hashes.
 */
package geometry;

/**
 * A node's bounds in whole pixels, right and bottom exclusive.
 */
public final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds bounds = (Bounds) other;
        return left == bounds.left && top == bounds.top && right == bounds.right && bottom == bounds.bottom;
    }

    @Override
    public int hashCode() {
        // Bounds(1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810; large edges overflow and wrap
        // without error.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Bounds(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
