package userdomain;

/** The user's account data: the user document, its caches and the device registration. */
public interface UserRepository {
}
