package app.migration;

import sleeptime.Preferences;

import app.user.UserRepository;

/**
 * Groups the preferences and user repository that UserMigrationHandler receives; both are set
 * once.
 */
public final class UserSessionRepository {
    public final Preferences preferences;
    public final UserRepository userRepository;

    public UserSessionRepository(Preferences sp, UserRepository userRepository) {
        super();
        hl.a_2.w(sp, "sp");
        hl.a_2.w(userRepository, "userRepository");
        this.preferences = sp;
        this.userRepository = userRepository;
    }
}
