package renlevik;

/**
 * Holds a single int index and no other state.
 */
public final class IndexHolder extends hl.a_2 {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
