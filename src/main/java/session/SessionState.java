package session;

/**
 * The state of a capture session, starting in the given mode.
 */
public final class SessionState {
    public int mode;

    public SessionState(int mode) {
        this.mode = mode;
    }
}
