/*
 * Field-free service state, shared as the single INSTANCE.
 */
package app.recording;

import core.ServiceState;

public final class ErrorState extends ServiceState {
    public static final ErrorState INSTANCE = new ErrorState();
}
