package app.network2;

/**
 * Root of the connection states the network monitor reports.
 */
public abstract class ConnectionStatus {
}
