package workmanager;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.impl.WorkManagerImpl;

import java.util.concurrent.Executor;

import workrequest.PeriodicRequest;

/**
 * The app's handle on WorkManager: unique periodic work and the executor its cancel tasks run on.
 */
public final class WorkManagerBridge {
    public final WorkManagerImpl workManager;
    public final Executor taskExecutor;

    private WorkManagerBridge(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.taskExecutor = workManager.getWorkTaskExecutor().getSerialTaskExecutor();
    }

    public static WorkManagerBridge getInstance(Context context) {
        return new WorkManagerBridge(WorkManagerImpl.getInstance(context));
    }

    /**
     * Work already enqueued under the name is kept.
     */
    public void enqueueUnique(String uniqueName, PeriodicRequest request) {
        workManager.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.KEEP, request.request);
    }
}
