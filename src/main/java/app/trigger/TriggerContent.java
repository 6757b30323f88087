/*
 * Value row of the grouped trigger list that holds one time slot's triggers, its timestamp and
 * whether its divider shows. The id is derived from the timestamp by the same rule TriggerHeader
 * uses, so a header and a content row with equal timestamps share an id.
 */
package app.trigger;

import java.util.List;

import app.display.Checks;

public final class TriggerContent extends ListItem {
    public final List<TriggerUiModel> triggers;
    public final long timestamp;
    public final String id;
    public final boolean isVisible;

    public TriggerContent(List<TriggerUiModel> triggers, long timestamp, boolean isVisible) {
        // Long.hashCode XORs the high and low 32 bits, so timestamp 5 gives the id "5" and two
        // different timestamps can produce the same id.
        String id = String.valueOf(Long.hashCode(timestamp));
        this.triggers = triggers;
        this.timestamp = timestamp;
        this.id = id;
        this.isVisible = isVisible;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TriggerContent)) {
            return false;
        } else {
            TriggerContent that = (TriggerContent) other;
            if (!Checks.areEqual(this.triggers, that.triggers)) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else if (!Checks.areEqual(this.id, that.id)) {
                return false;
            } else {
                return this.isVisible == that.isVisible;
            }
        }
    }

    @Override
    public int hashCode() {
        int triggersHash = this.triggers.hashCode();
        // Combines triggers, timestamp and id with multiplier 31 and then adds 1 when visible.
        // These are the fields equals compares, so equal rows hash equally.
        int result = ((triggersHash * 31 + Long.hashCode(this.timestamp)) * 31 + this.id.hashCode()) * 31;
        boolean visible = this.isVisible;
        return result + (visible ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TriggerContent(triggers=" + this.triggers + ", timestamp=" + this.timestamp + ", id=" + this.id + ", isVisible=" + this.isVisible + ")";
    }
}
