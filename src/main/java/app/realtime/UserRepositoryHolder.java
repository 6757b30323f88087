/*
 * Holds a single UserRepository, checked for null in the constructor and exposed as a final public
 * field.
 */
package app.realtime;

import app.display.Checks;
import app.user.UserRepository;

public final class UserRepositoryHolder {

    public final UserRepository userRepository;

    public UserRepositoryHolder(UserRepository userRepository) {
        Checks.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
