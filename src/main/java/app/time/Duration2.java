package app.time;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class Duration2 implements Comparable {

    /**
     * Returns the duration elapsed from the given mark, read from {@link NanoClock}, until now.
     */
    public static long elapsedSince(long since) {
        long now = NanoClock.elapsedNanos();
        long result;
        // the mark sits at one of the saturated bounds
        if ((1L | since - 1L) == Long.MAX_VALUE) {
            long days = DurationKt.toDuration(since, DurationUnit.DAYS);
            result = (-(days >> 1) << 1) + ((int) days & 1);
        } else {
            long diff = now - since;
            // Overflow happened when now and since have opposite signs and diff's sign differs
            // from now's.
            if (((diff ^ now) & ~(diff ^ since)) < 0L) {
                // the subtraction overflowed: subtract millis and remaining nanos separately
                long nanosPerMilli = 1000000;
                // For example, now 10 and since Long.MIN_VALUE+5 give millis 9,223,372,036,854 and
                // nanos 775,813, each part within range.
                long millis = now / nanosPerMilli - since / nanosPerMilli;
                long nanos = now % nanosPerMilli - since % nanosPerMilli;
                result = DurationOps.plus(DurationKt.toDuration(millis, DurationUnit.MILLISECONDS),
                        DurationKt.toDuration(nanos, DurationUnit.NANOSECONDS));
            } else {
                result = DurationKt.toDuration(diff, DurationUnit.NANOSECONDS);
            }
        }
        return result;
    }
}
