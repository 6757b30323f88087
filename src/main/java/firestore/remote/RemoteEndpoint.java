package firestore.remote;

/**
 * The backend host a client's calls go to. Only the type is used (app.ui.listeners.AuthRequestBuilder stores one); none of its
 * members are read.
 */
public final class RemoteEndpoint {
}
