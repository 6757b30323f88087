/*
 * Wraps another service state together with the time it started; equality, hashing and the
 * RunningState text cover both fields.
 */
package app.recording;

import app.display.Checks;
import core.ServiceState;

public final class TimedState extends ServiceState {
    public final ServiceState state;
    public final long startTime;
    /**
     * Uses -1 as the start time, so new TimedState(IdleState.INSTANCE) differs from the same state
     * given a real start time.
     */
    public TimedState(final ServiceState serviceState) {
        this(-1L, serviceState);
    }

    public TimedState(final long startTime, final ServiceState state) {
        // A null state is rejected here, which hashCode relies on.
        Checks.checkParameter(state, "state");
        this.state = state;
        this.startTime = startTime;
    }
    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (this == o) {
            b = true;
        } else if (o instanceof TimedState) {
            final TimedState timedState = (TimedState) o;
            b = (Checks.areEqual(this.state, timedState.state) && this.startTime == timedState.startTime);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.state.hashCode();
        return Long.hashCode(this.startTime) + hashCode * 31;
    }
    @Override
    public final String toString() {
        return "RunningState(state=" + this.state + ", startTime=" + this.startTime + ")";
    }
}
