/*
 * Immutable holder of two non-null trigger lists and an optional date range, with value equality
 * over all three.
 */
package app.dashboard;

import app.daterange.DateRangeDataModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TriggersData {
    public final List generalTriggers;
    public final List otherTriggers;
    public final DateRangeDataModel dataRangeModel;

    /**
     * Both lists are checked before any field is set; dataRangeModel may be null, and both equals
     * and hashCode accept that.
     */
    public TriggersData(List generalTriggers, List otherTriggers, DateRangeDataModel dataRangeModel) {
        Intrinsics.checkNotNullParameter(generalTriggers, "generalTriggers");
        Intrinsics.checkNotNullParameter(otherTriggers, "otherTriggers");
        this.generalTriggers = generalTriggers;
        this.otherTriggers = otherTriggers;
        this.dataRangeModel = dataRangeModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TriggersData)) return false;
        TriggersData that = (TriggersData) other;
        if (!Intrinsics.areEqual(this.generalTriggers, that.generalTriggers)) return false;
        if (!Intrinsics.areEqual(this.otherTriggers, that.otherTriggers)) return false;
        return Intrinsics.areEqual(this.dataRangeModel, that.dataRangeModel);
    }

    @Override
    public final int hashCode() {
        // For example, two empty lists (hash 1 each) and no range give 1*31+1 = 32, then 32*31+0 =
        // 992.
        int result = this.generalTriggers.hashCode();
        result = result * 31 + this.otherTriggers.hashCode();
        // A null range contributes 0 to the hash.
        result = result * 31 + (this.dataRangeModel == null ? 0 : this.dataRangeModel.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TriggersData(generalTriggers=" + this.generalTriggers + ", otherTriggers=" + this.otherTriggers + ", dataRangeModel=" + this.dataRangeModel + ')';
    }
}
