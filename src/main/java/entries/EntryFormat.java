package entries;

import schema.Descriptor;

/**
 * The format StateEntry values are stored in.
 */
public final class EntryFormat {
    public static final Descriptor DESCRIPTOR = new Descriptor("entries.StateEntry");

    private EntryFormat() {
    }
}
