/*
 * Lists the quantities an Event can describe and builds a static lookup from each metric's
 * lowercase label to its constant, kept in declaration order by a LinkedHashMap.
 */
package event;

import java.util.LinkedHashMap;

import stdhelpers.StdHelpers;

/** Which quantity an [Event] row describes. */
public enum Metric {
    COUGH("cough"),
    HEARTBEAT("heartbeat");

    public final String label;

    private Metric(String label) {
        this.label = label;
    }

    public static final LinkedHashMap BY_LABEL;

    static {
        Metric[] values = values();
        int capacity = StdHelpers.mapCapacity(values.length);
        // Sets a floor of 16 on the map's initial capacity.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (Metric entry : values) {
            map.put(entry.label, entry);
        }
        BY_LABEL = map;
    }
}
