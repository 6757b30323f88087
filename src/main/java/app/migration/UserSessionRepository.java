/*
 * Pairs a Preferences instance with a UserRepository and keeps both as final fields. Kotlin's
 * parameter checks reject null for either at construction, naming the first one sp.
 */
package app.migration;

import sleeptime.Preferences;

import app.user.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class UserSessionRepository {
    public final Preferences preferences;
    public final UserRepository userRepository;

    public UserSessionRepository(Preferences sp, UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(sp, "sp");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.preferences = sp;
        this.userRepository = userRepository;
    }
}
