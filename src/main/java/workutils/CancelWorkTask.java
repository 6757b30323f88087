package workutils;

import androidx.work.impl.utils.CancelWorkRunnable;

import workmanager.WorkManagerBridge;

/**
 * Cancels the unique work of one name when run (on the bridge's task executor).
 */
public final class CancelWorkTask implements Runnable {
    private final WorkManagerBridge workManager;
    private final String name;
    private final boolean allowReschedule;

    public CancelWorkTask(WorkManagerBridge workManager, String name, boolean allowReschedule) {
        this.workManager = workManager;
        this.name = name;
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void run() {
        CancelWorkRunnable.forName(name, workManager.workManager, allowReschedule).run();
    }
}
