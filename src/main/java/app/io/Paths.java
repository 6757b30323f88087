package app.io;

import java.nio.ByteBuffer;

public final class Paths {
    private Paths() {
    }

    /**
     * Copies the remaining bytes of source into target; source's own position is left as it was.
     */
    public static void write(ByteBuffer target, ByteBuffer source) {
        target.put(source.duplicate());
    }
}
