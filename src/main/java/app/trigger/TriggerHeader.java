/*
 * Value row for a time-slot header. visibility is always true, and the id is the timestamp's
 * Long.hashCode as a string, which is the same rule TriggerContent uses.
 */
package app.trigger;

import app.display.Checks;

public final class TriggerHeader extends ListItem {
    public final long timestamp;
    public final String id;
    public final boolean visibility;

    public TriggerHeader(long timestamp) {
        String id = String.valueOf(Long.hashCode(timestamp));
        this.timestamp = timestamp;
        this.id = id;
        this.visibility = true;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TriggerHeader)) {
            return false;
        } else {
            TriggerHeader that = (TriggerHeader) other;
            if (this.timestamp != that.timestamp) {
                return false;
            } else if (!Checks.areEqual(this.id, that.id)) {
                return false;
            } else {
                return this.visibility == that.visibility;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.timestamp);
        // Combines timestamp, id and visibility with multiplier 31, using the same fields as
        // equals so that equal headers hash equally.
        result = (result * 31 + this.id.hashCode()) * 31;
        boolean visible = this.visibility;
        return result + (visible ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TriggerHeader(timestamp=" + this.timestamp + ", id=" + this.id + ", visibility=" + this.visibility + ")";
    }
}
