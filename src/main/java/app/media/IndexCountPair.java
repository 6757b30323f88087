/*
 * Holds a fixed start index and a count that may change.
 */
package app.media;

public final class IndexCountPair {
    public int count;
    public final int start;

    public IndexCountPair(int i, int i2) {
        this.start = i;
        this.count = i2;
    }
}
