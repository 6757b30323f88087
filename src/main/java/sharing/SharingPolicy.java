// Hands on to kotlinx.coroutines.flow.SharingStarted.WhileSubscribed.
package sharing;

import kotlinx.coroutines.flow.SharingStarted;

public final class SharingPolicy {
    private SharingPolicy() {
    }

    // mask bit 2: the replay expiration takes its default (never expires).
    public static SharingStarted whileSubscribed(long stopTimeoutMillis, int mask) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
    }
}
