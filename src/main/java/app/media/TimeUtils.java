package app.media;

public final class TimeUtils {
    /**
     * Seconds from 1904-01-01 UTC (the MP4 epoch) to 1970-01-01 UTC.
     */
    private static final long MP4_EPOCH_OFFSET_SECONDS = 2082844800L;

    private TimeUtils() {
    }

    /**
     * A time in epoch milliseconds as MP4 seconds since 1904, truncated to 32 bits.
     */
    public static int toMp4Time(long epochMillis) {
        return (int) (epochMillis / 1000L + MP4_EPOCH_OFFSET_SECONDS);
    }
}
