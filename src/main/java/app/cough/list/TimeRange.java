/*
 * Holds a fixed start and end timestamp for subclasses to read.
 */
package app.cough.list;

public abstract class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
