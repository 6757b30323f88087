/*
 * Immutable holder of a non-null data list, an optional date range and a clearView flag, compared
 * and hashed by all three values.
 */
package app.dashboard;

import app.daterange.DateRangeDataModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CoughsListData {
    public final List data;
    public final DateRangeDataModel selectedDateRange;
    public final boolean clearView;

    public CoughsListData() {
        // The default state uses an empty list as data, has no date range and has clearView off.
        this(CollectionsKt.emptyList(), null, false);
    }

    /**
     * Only data is null-checked; selectedDateRange may be null, and both equals and hashCode
     * accept that case.
     */
    public CoughsListData(List data, DateRangeDataModel selectedDateRange, boolean clearView) {
        Intrinsics.checkNotNullParameter(data, "data");

        this.data = data;
        this.selectedDateRange = selectedDateRange;
        this.clearView = clearView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoughsListData)) return false;
        CoughsListData that = (CoughsListData) other;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        if (!Intrinsics.areEqual(this.selectedDateRange, that.selectedDateRange)) return false;
        return this.clearView == that.clearView;
    }

    @Override
    public final int hashCode() {
        int result = this.data.hashCode();
        // A null range adds 0, so an instance with no range hashes as data.hashCode()*961 plus 0
        // or 1 for the flag. For example, an empty list (hash 1) with no range and clearView true
        // gives 1*961+1 = 962.
        result = result * 31 + (this.selectedDateRange == null ? 0 : this.selectedDateRange.hashCode());
        result = result * 31 + (this.clearView ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CoughsListData(data=" + this.data + ", selectedDateRange=" + this.selectedDateRange + ", clearView=" + this.clearView + ')';
    }
}
