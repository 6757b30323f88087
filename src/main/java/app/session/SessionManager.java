package app.session;

import app.user.UserRepository;

/**
 * The signed-in user's repository and sleep-time settings, as a screen holds them.
 */
public final class SessionManager {
    public final UserRepository userRepository;
    public final Object sleepTimeSettings;

    public SessionManager(UserRepository userRepository, Object sleepTimeSettings) {
        this.userRepository = userRepository;
        this.sleepTimeSettings = sleepTimeSettings;
    }
}
