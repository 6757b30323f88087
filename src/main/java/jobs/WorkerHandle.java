package jobs;

/**
 * The queue a client's work runs on. Only the type is used (app.ui.listeners.AuthRequestBuilder stores one); none of its
 * members are read.
 */
public final class WorkerHandle {
}
