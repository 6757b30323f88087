package source;

/**
 * The database the client talks to (project and database ids). Only the type is used (app.ui.listeners.AuthRequestBuilder stores one); none of its
 * members are read.
 */
public final class SourceConfig {
}
