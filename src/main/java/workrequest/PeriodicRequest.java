/*
 * Wraps a built WorkManager periodic request so it can be handed to
 * WorkManagerBridge.enqueueUnique.
 */
package workrequest;

import androidx.work.PeriodicWorkRequest;

/**
 * A built periodic work request.
 */
public final class PeriodicRequest {
    public final PeriodicWorkRequest request;

    public PeriodicRequest(PeriodicWorkRequest request) {
        this.request = request;
    }
}
