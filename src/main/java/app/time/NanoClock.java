package app.time;

public abstract class NanoClock {

    /**
     * Fixed once at class initialization; only differences from it are meaningful.
     */
    public static final long START_NANOS = System.nanoTime();

    /** Nanoseconds elapsed since this class was initialized. */
    public static long elapsedNanos() {
        return System.nanoTime() - START_NANOS;
    }
}
