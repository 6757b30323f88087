package s0;

/**
 * A rectangle in pixels (Compose's Rect).
 */
public final class Rect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The same rectangle moved by offset.
     */
    public Rect translate(Offset offset) {
        return new Rect(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y);
    }
}
