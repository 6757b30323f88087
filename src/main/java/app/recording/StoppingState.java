/*
 * Two separate instances of one class, STOPPING and CANCELLED; callers tell them apart by
 * comparing with these constants.
 */
package app.recording;

import core.ServiceState;

public final class StoppingState extends ServiceState {
    public static final StoppingState STOPPING;
    public static final StoppingState CANCELLED;
    static {
        STOPPING = new StoppingState();
        CANCELLED = new StoppingState();
    }
}
