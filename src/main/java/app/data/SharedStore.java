package app.data;

/**
 * A store of values the screen-capture engine shares, created with its capacity.
 */
public final class SharedStore {
    public final int capacity;

    public SharedStore(int capacity) {
        this.capacity = capacity;
    }
}
