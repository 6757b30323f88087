package app.network2;

/**
 * No active network, or the active one has no capabilities. One shared instance.
 */
public final class DisconnectedState extends NetworkState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    private DisconnectedState() {
    }

    @Override
    public String toString() {
        return "Disconnected";
    }
}
