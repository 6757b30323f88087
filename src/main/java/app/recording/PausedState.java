/*
 * Records an active pause as its type and start time, and works out from the clock when it ends,
 * how long remains and how far it has run down. Each of these calls reads
 * System.currentTimeMillis, so results change from one call to the next.
 */
package app.recording;

import app.display.Checks;
import core.ServiceState;
import pause.PauseType;

public final class PausedState extends ServiceState {
    public final PauseType pauseType;
    public final long startedAt;
    public final long getEndTimestamp() {
        return this.startedAt + this.pauseType.durationMillis;
    }

    /**
     * Clamped at zero, so an ended pause reports 0 rather than a negative count.
     */
    public final long getRemainingMillis() {
        final long n = this.getEndTimestamp() - System.currentTimeMillis();
        return ((n < 0L) ? 0L : n);
    }

    /**
     * Counts down from 100 to 0: a 1-hour pause started 15 minutes ago has 2,700,000 of 3,600,000
     * ms left, giving 75. A zero or negative duration gives 0.
     */
    public final int getProgressPercent() {
        final boolean b = this.startedAt >= this.getEndTimestamp();
        int n = 0;
        if (b) {
            return 0;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= this.getEndTimestamp()) {
            return 0;
        }
        if (currentTimeMillis <= this.startedAt) {
            return 100;
        }
        final long endTimestamp = this.getEndTimestamp();
        final long now = currentTimeMillis;
        n = (int)((endTimestamp - now) * 100L / (this.getEndTimestamp() - this.startedAt));
        return n;
    }
    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (this == o) {
            b = true;
        } else if (o instanceof PausedState) {
            final PausedState pausedState = (PausedState) o;
            b = (this.startedAt == pausedState.startedAt && Checks.areEqual(this.pauseType, pausedState.pauseType));
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return this.pauseType.hashCode() + Long.hashCode(this.startedAt) * 31;
    }
    // Flag bit 1 stamps the current time as start, bit 2 replaces the pause type with no pause.
    public PausedState(PauseType pauseType, final int flags) {
        // Without bit 1 the start is 0, so the end falls at the duration counted from the epoch
        // and the pause reads as long over.
        final long startedAt = (flags & 1) != 0 ? System.currentTimeMillis() : 0L;
        if ((flags & 2) != 0) {
            pauseType = new NoPauseType();
        }
        Checks.checkParameter(pauseType, "pauseType");
        this.startedAt = startedAt;
        this.pauseType = pauseType;
    }
    @Override
    public final String toString() {
        return "PAUSED(startedPauseTimestamp=" + this.startedAt + ", pauseType=" + this.pauseType + ")";
    }
}
