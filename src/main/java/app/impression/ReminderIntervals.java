package app.impression;

import java.time.Duration;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ReminderIntervals {


    // Level number mapped to the interval length in milliseconds.
    public static final Map INTERVALS;

    static {
        // Level 1 waits 24 hours (86,400,000 ms), level 2 seven days, level 3 thirty days.
        INTERVALS = MapsKt.mapOf(new Pair[]{new Pair(1, Duration.ofHours(24L).toMillis()), new Pair(2, Duration.ofDays(7L).toMillis()), new Pair(3, Duration.ofDays(30L).toMillis())});
    }


}
