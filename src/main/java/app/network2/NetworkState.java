package app.network2;

/**
 * Base type for network states; ConnectedState is the subtype that carries capabilities.
 */
public abstract class NetworkState extends ConnectionStatus {
    /** The one disconnected state (DisconnectedState.INSTANCE). */
    public static final NetworkState Disconnected = DisconnectedState.INSTANCE;
}
