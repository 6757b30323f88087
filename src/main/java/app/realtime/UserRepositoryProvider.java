/*
 * Carries one UserRepository, rejected if null at construction and kept in a final public field
 * for readers.
 */
package app.realtime;

import app.display.Checks;
import app.user.UserRepository;

public final class UserRepositoryProvider {

    public final UserRepository userRepository;

    public UserRepositoryProvider(UserRepository userRepository) {
        Checks.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
