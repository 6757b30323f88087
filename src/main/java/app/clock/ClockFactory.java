package app.clock;

import app.firebase.sessions.SessionRepository;
import app.provider.ValueProvider;

/**
 * Provides the remote store of the user's tracking sessions (the repository's analytics source).
 */
public final class ClockFactory implements ValueProvider<SessionRepository> {
    public static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public SessionRepository get() {
        return new SessionRepository();
    }
}
