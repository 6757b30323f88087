package app.account;

/** The remote side of the user repository: the user document and the app's REST hosts. */
public interface SoundRepositoryContract {
}
