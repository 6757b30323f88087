package config;

/**
 * Options of a trace header format; a copy is made from DEFAULT when none are given.
 */
public final class ClientConfig {
    public static final ClientConfig DEFAULT = new ClientConfig(null);

    public final ClientConfig base;

    public ClientConfig(ClientConfig base) {
        this.base = base;
    }
}
