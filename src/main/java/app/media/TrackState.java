/*
 * Mutable holder for a set of id lists, maps and a current value, all read and written by
 * TrackUpdater. The updater consumes pendingIds, primaryIds and secondaryIds and fills
 * processedIds and idValues.
 */
package app.media;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrackState {
    public final ArrayList items = new ArrayList();
    public final ArrayList otherIds = new ArrayList();
    public final ArrayList primaryIds = new ArrayList();
    public final ArrayList secondaryIds = new ArrayList();
    public final ArrayList processedIds = new ArrayList();
    public final ArrayList pendingIds = new ArrayList();
    public final HashMap idValues = new HashMap();
    public final HashMap attributes = new HashMap();
    public final ArrayList extraItems = new ArrayList();
    public Boolean flag = false;
    /**
     * Starts empty, so ids mapped before this is set receive an empty string.
     */
    public String currentValue = "";
    public int count;
    public String name;

    public TrackState() {
    }
}
