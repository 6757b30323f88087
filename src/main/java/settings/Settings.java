package settings;

/**
 * The shared settings store, created on first use.
 */
public final class Settings {
    public static Settings instance;
}
