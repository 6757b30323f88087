package app.media;

import app.mp4.BoxType;

/**
 * A "full" MP4 box, whose body starts with a version byte and 24 bits of flags.
 */
public abstract class BaseSession extends Box {
    public int flags;

    protected BaseSession(BoxType type) {
        super(type);
    }

    /**
     * No type of its own, like AbstractBox.
     */
    protected BaseSession() {
        super(null);
    }
}
