/*
 * Moves ids from a TrackState into its processed list and value map. Each update gathers
 * pendingIds, adding primaryIds and secondaryIds on the first call only. It appends them to
 * processedIds, maps each one to the state's current value in idValues, then copies pendingIds
 * into lastBatch and empties pendingIds.
 */
package app.media;

import app.display.Checks;
import java.util.ArrayList;
import java.util.Iterator;

public final class TrackUpdater {
    public final TrackState state;
    public final ArrayList firstBatch;
    public final ArrayList secondBatch;
    public final ArrayList lastBatch;
    public boolean initialized;
    public boolean finished;

    public TrackUpdater(TrackState state) {
        this.state = state;
        ArrayList first = new ArrayList();
        this.firstBatch = first;
        ArrayList second = new ArrayList();
        this.secondBatch = second;
        ArrayList last = new ArrayList();
        this.lastBatch = last;
    }

    public final void update() {
        ArrayList output = new ArrayList();
        TrackState trackState = this.state;
        ArrayList pending = trackState.pendingIds;
        Checks.checkNotNull(pending);
        // Pending ids come first, so they precede the first-run primary and secondary ids in
        // processedIds.
        output.addAll(pending);
        ArrayList local = new ArrayList();
        // primary and secondary ids are merged in only on the first run
        if (!this.initialized) {
            ArrayList trackIds = trackState.primaryIds;
            Checks.checkNotNull(trackIds);
            local.addAll(trackIds);
            ArrayList second = trackState.secondaryIds;
            Checks.checkNotNull(second);
            local.addAll(second);
            this.initialized = true;
        }
        output.addAll(local);
        if (output.size() > 0) {
            trackState.processedIds.addAll(output);
            Iterator iterator = output.iterator();
            while (iterator.hasNext()) {
                // Each id must be a String. A repeated id is written twice with the same value:
                // pending [a] plus primary [a] gives one map entry for a, but processedIds
                // receives a twice.
                trackState.idValues.put((String) iterator.next(), trackState.currentValue);
            }
        }
        // lastBatch holds only this call's pending ids. Clearing pendingIds afterwards means the
        // next update sees only newly added ids.
        this.lastBatch.clear();
        ArrayList trackIds2 = trackState.pendingIds;
        Checks.checkNotNull(trackIds2);
        this.lastBatch.addAll(trackIds2);
        trackIds2.clear();
    }

    public final String getCurrentValue() {
        String string = this.state.currentValue;
        Checks.checkNotNull(string);
        return string;
    }
}
