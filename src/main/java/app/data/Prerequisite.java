/*
 * Holds a key and a prerequisite id; only the id is checked non-null on construction.
 */
package app.data;

import app.display.Checks;

public final class Prerequisite {
    public final String key;
    public final String prerequisiteId;

    public Prerequisite(String key, String prerequisiteId) {
        Checks.checkNotNull(prerequisiteId, "prerequisiteId");
        this.key = key;
        this.prerequisiteId = prerequisiteId;
    }
}
