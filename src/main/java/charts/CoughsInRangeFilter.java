/*
 * A one-argument function that tests a chart event's timestamp against an inclusive LongRange,
 * appends each passing event to a shared output list and returns the result as a Boolean. Each of
 * the three variant values runs the same check.
 */
package charts;

import app.dashboard.ChartEventData;

import kotlin.ranges.LongProgression;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CoughsInRangeFilter extends Lambda implements Function1 {
    public final int variant;
    public final List matches;
    /**
     * Only first and last are read, so the range's step has no effect.
     */
    public final kotlin.ranges.LongRange range;

    public CoughsInRangeFilter(ArrayList arrayList, kotlin.ranges.LongRange longRange, int i) {
        super(1);
        this.variant = i;
        this.matches = arrayList;
        this.range = longRange;
    }

    // Collects the event when its timestamp lies within the range, bounds included
    public final Boolean matchesRange(Object obj) {
        // With range 100..200, timestamps 100 and 200 pass and 201 fails. An empty range such as
        // 5..4 matches nothing.
        LongProgression bounds = this.range;
        switch (this.variant) {
            case 0:
                ChartEventData chartEventData = (ChartEventData) obj;
                Boolean inRange = bounds.getFirst() <= chartEventData.timestamp && chartEventData.timestamp <= bounds.getLast();
                if (inRange) {
                    // Matches are appended in call order, and an event passed in twice is added
                    // twice.
                    this.matches.add(obj);
                }
                return inRange;
            case 1:
                ChartEventData chartEventData2 = (ChartEventData) obj;
                Boolean inRange2 = bounds.getFirst() <= chartEventData2.timestamp && chartEventData2.timestamp <= bounds.getLast();
                if (inRange2) {
                    this.matches.add(obj);
                }
                return inRange2;
            default:
                ChartEventData chartEventData3 = (ChartEventData) obj;
                Boolean inRange3 = bounds.getFirst() <= chartEventData3.timestamp && chartEventData3.timestamp <= bounds.getLast();
                if (inRange3) {
                    this.matches.add(obj);
                }
                return inRange3;
        }
    }

    /**
     * Delegates to matchesRange for each variant. The argument must be a ChartEventData, or the
     * cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return matchesRange(obj);
            case 1:
                return matchesRange(obj);
            default:
                return matchesRange(obj);
        }
    }
}
