package app.ui.listeners;

/**
 * The companion objects of this package's classes merged into one class, told apart by kind
 * (6: ConfigRegistry's).
 */
public final class SharedCompanion {
    public final int kind;
    public final int flags;

    public SharedCompanion(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
