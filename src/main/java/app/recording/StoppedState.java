/*
 * Field-free service state, shared as the single INSTANCE.
 */
package app.recording;

import core.ServiceState;

public final class StoppedState extends ServiceState {
    public static final StoppedState INSTANCE = new StoppedState();
}
