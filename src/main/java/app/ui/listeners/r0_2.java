package app.ui.listeners;

/**
 * A flag the tutorial player's script callback reads; nothing sets or uses it.
 */
public final class r0_2 {
    public static int c;

    private r0_2() {
    }
}
