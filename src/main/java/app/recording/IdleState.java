/*
 * Field-free service state, shared as the single INSTANCE.
 */
package app.recording;

import core.ServiceState;

public final class IdleState extends ServiceState {
    public static final IdleState INSTANCE = new IdleState();
}
