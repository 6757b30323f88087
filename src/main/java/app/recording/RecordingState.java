/*
 * Running service state identified by its session id; two states are equal exactly when their
 * session ids are.
 */
package app.recording;

import app.display.Checks;
import core.ServiceState;
import format.StringBuilders;

public final class RecordingState extends ServiceState {
    public final String sessionId;
    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (this == o) {
            b = true;
        } else if (o instanceof RecordingState) {
            b = Checks.areEqual(this.sessionId, ((RecordingState) o).sessionId);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null sessionId, which the constructor does not check.
        return this.sessionId.hashCode();
    }
    public RecordingState(final String sessionId) {
        this.sessionId = sessionId;
    }
    @Override
    public final String toString() {
        // The label reads RUNNING, not the class name.
        return StringBuilders.appendAndBuild(new StringBuilder("RUNNING(sessionId="), this.sessionId, ")");
    }
}
