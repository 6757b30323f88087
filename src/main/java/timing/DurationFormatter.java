package timing;

import java.util.concurrent.TimeUnit;

/** A measured duration (nanoseconds, as app.time.Duration2 gives it) as whole milliseconds, for log lines. */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(long nanos) {
        return String.valueOf(TimeUnit.NANOSECONDS.toMillis(nanos));
    }
}
