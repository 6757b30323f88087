package migration;

/**
 * The companion of the demo-mode home screen (kind 27): the name its tab and fragment go by.
 */
public final class Inset {
    public final int kind;
    public final int flags;

    public Inset(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public final String getTitle() {
        return "HomeAnonymousFragment";
    }
}
