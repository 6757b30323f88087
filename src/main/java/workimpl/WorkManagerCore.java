/*
 * Wraps WorkManager so callers can hand it OneTimeRequest wrappers. enqueue unwraps each one and
 * submits the whole list in a single call.
 */
package workimpl;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;

import work.OneTimeRequest;

/**
 * The app's handle on WorkManager for one-time work.
 */
public final class WorkManagerCore {
    public final WorkManager workManager;

    private WorkManagerCore(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * Each call makes a new wrapper around the process-wide WorkManager for the context.
     */
    public static WorkManagerCore getInstance(Context context) {
        return new WorkManagerCore(WorkManager.getInstance(context));
    }

    public void enqueue(List<OneTimeRequest> requests) {
        // The list is sized to the input so the copy needs no resizing, and the order of the
        // requests is kept.
        List<WorkRequest> workRequests = new ArrayList<>(requests.size());
        for (OneTimeRequest request : requests) {
            workRequests.add(request.request);
        }
        workManager.enqueue(workRequests);
    }
}
