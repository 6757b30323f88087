/*
 * UI state for one trigger: its identity, title, timestamp, order priority and type, plus
 * isChecked and isEnabled flags that the adapters change in place. equals and hashCode include
 * both flags, so flipping one changes the object's equality and hash.
 */
package app.trigger;

import app.display.Checks;
import app.triggertype.TriggerType;

public final class TriggerUiModel {
    public final String documentId;
    public final String id;
    public final String title;
    public final long timestamp;
    public final double orderPriority;
    public boolean isChecked;
    /**
     * Starts as true. The adapters' updateItemStates sets it from the selection mode, but only for
     * unchecked triggers.
     */
    public boolean isEnabled;

    public final TriggerType triggerType;


    public TriggerUiModel(String documentId, String id, String title, long timestamp, double orderPriority, boolean isChecked, TriggerType triggerType) {
        super();
        this.documentId = documentId;
        this.id = id;
        this.title = title;
        this.timestamp = timestamp;
        this.orderPriority = orderPriority;
        this.isChecked = isChecked;
        this.isEnabled = true;
        this.triggerType = triggerType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TriggerUiModel)) {
            return false;
        } else {
            TriggerUiModel that = (TriggerUiModel) other;
            if (!Checks.areEqual(this.documentId, that.documentId)) {
                return false;
            } else if (!Checks.areEqual(this.id, that.id)) {
                return false;
            } else if (!Checks.areEqual(this.title, that.title)) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else if (Double.compare(this.orderPriority, that.orderPriority) != 0) {
                return false;
            } else if (this.isChecked != that.isChecked) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else {
                return this.triggerType == that.triggerType;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null documentId hashes to 0, but id, title and triggerType are dereferenced and must
        // not be null.
        int result = (this.documentId == null ? 0 : this.documentId.hashCode()) * 31;

        result = (result + this.id.hashCode()) * 31;
        result += this.title.hashCode();
        result = (result * 31 + Long.hashCode(this.timestamp)) * 31;
        result += Double.hashCode(this.orderPriority);
        result = (result * 31 + (isChecked ? 1 : 0)) * 31;
        result = (result + (!this.isEnabled ? 0 : 1)) * 31;
        return result + this.triggerType.hashCode();
    }

    @Override
    public String toString() {
        boolean checked = this.isChecked;
        boolean enabled = this.isEnabled;
        return "TriggerUIModel(documentId=" + this.documentId + ", id=" + this.id + ", title=" + this.title + ", timestamp=" + this.timestamp + ", orderPriority=" + this.orderPriority + ", isChecked=" + checked + ", isEnable=" + enabled + ", triggerType=" + this.triggerType + ")";
    }
}
