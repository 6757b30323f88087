package repository;

/** Where the published app releases are read from. */
public interface AppUpdatesRepository {
}
