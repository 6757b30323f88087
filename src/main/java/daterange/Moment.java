/*
 * Wraps a single long millisecond timestamp as an immutable value.
 */
package daterange;

public final class Moment {
    public final long millis;

    public Moment(long millis) {
        this.millis = millis;
    }
}
