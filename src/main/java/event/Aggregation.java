/*
 * Lists the time buckets an Event can be aggregated into and builds a static lookup from each
 * bucket's lowercase label to its constant, kept in declaration order by a LinkedHashMap.
 */
package event;

import java.util.LinkedHashMap;

import stdhelpers.StdHelpers;

/**
 * Time bucket for aggregation.
 */
public enum Aggregation {
    HOURLY("hourly"),
    DAILY("daily"),
    MONTHLY("monthly");

    public final String label;

    private Aggregation(String label) {
        this.label = label;
    }

    public static final LinkedHashMap BY_LABEL;

    static {
        Aggregation[] values = values();
        int capacity = StdHelpers.mapCapacity(values.length);
        // Sets a floor of 16 on the map's initial capacity.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (Aggregation entry : values) {
            map.put(entry.label, entry);
        }
        BY_LABEL = map;
    }
}
