package app.flow;

/**
 * The settings a client's calls run with. Only the type is used (app.ui.listeners.AuthRequestBuilder stores one); none of its
 * members are read.
 */
public final class FlowSettings {
}
