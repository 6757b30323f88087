/*
 * Immutable value that pairs the chart's data list with a float named windowMaxValue, with
 * value-based equals and hashCode.
 */
package charts;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChartCoughsData {
    public final List chartData;
    public final float windowMaxValue;

    public ChartCoughsData(ArrayList list, float f) {
        this.chartData = list;
        this.windowMaxValue = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartCoughsData)) {
            return false;
        }
        ChartCoughsData chartCoughsData = (ChartCoughsData) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which agrees with Float.hashCode.
        return Intrinsics.areEqual(this.chartData, chartCoughsData.chartData) && Float.compare(this.windowMaxValue, chartCoughsData.windowMaxValue) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.windowMaxValue) + (this.chartData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChartCoughsData(chartData=" + this.chartData + ", windowMaxValue=" + this.windowMaxValue + ")";
    }
}
