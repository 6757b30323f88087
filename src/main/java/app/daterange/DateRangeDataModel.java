/*
 * Immutable value that pairs a period type with start and end values held as longs. equals,
 * hashCode and toString all use the three fields, so two models with the same type and bounds
 * behave alike as map keys and in comparisons.
 */
package app.daterange;

import daterange.PeriodType;
import util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeDataModel {
    public final PeriodType dateRangeType;
    public final long endDate;
    public final long startDate;

    public DateRangeDataModel(PeriodType dateRangeType, long startDate, long endDate) {
        // A null period type fails here, so dateRangeType is never null and hashCode can call its
        // hashCode without a check.
        Intrinsics.checkNotNullParameter(dateRangeType, "dateRangeType");
        this.dateRangeType = dateRangeType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRangeDataModel)) {
            return false;
        }
        DateRangeDataModel dateRangeDataModel = (DateRangeDataModel) obj;
        // Two models are equal only when their types are equal and both bounds match exactly as
        // raw numbers.
        if (!Intrinsics.areEqual(this.dateRangeType, dateRangeDataModel.dateRangeType) || this.startDate != dateRangeDataModel.startDate || this.endDate != dateRangeDataModel.endDate) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the type and start together with factor 31 through HashUtils.combineLongHash, then
        // adds the hash of the end. Every input is a field that equals compares, so equal models
        // get equal hashes.
        return Long.hashCode(this.endDate) + HashUtils.combineLongHash(this.startDate, this.dateRangeType.hashCode() * 31, 31);
    }

    public final String toString() {
        return "DateRangeDataModel(dateRangeType=" + this.dateRangeType + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }
}
