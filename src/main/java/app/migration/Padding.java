package app.migration;

/**
 * A padding as two sizes: horizontal and vertical.
 */
public final class Padding {
    public final int horizontal;
    public final int vertical;

    public Padding(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
