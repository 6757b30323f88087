package app.recording;

import app.display.Checks;

/**
 * This single shared instance is given as the selector to ListenerRegistry.clearAll.
 */
public final class IdentitySelector extends Checks {
    public static final IdentitySelector INSTANCE = new IdentitySelector();
}
