/*
 * Wraps a date range with a mutable isSelected flag for the switcher list. Equality and hash use
 * only the wrapped range, so the equality-based EMPTY callback cannot see a change to isSelected,
 * and the code that flips the flag must announce the change itself.
 */
package renlevik;

import app.daterange.DateRangeDataModel;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeUiModel {
    public static final IndexHolder EMPTY = new IndexHolder(0);
    public final DateRangeDataModel data;
    public boolean isSelected;

    public DateRangeUiModel(DateRangeDataModel dateRangeDataModel) {
        this.data = dateRangeDataModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRangeUiModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((DateRangeUiModel) obj).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "DateRangeDataUIModel(data=" + this.data + ")";
    }
}
