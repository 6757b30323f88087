/*
 * Runs the wrapped task unless cancelled is set, and marks ran just before the task starts;
 * setting cancelled after that point has no effect on a run already begun.
 */
package net.renvanix;

public final class CancellableRunnable implements Runnable {
    public boolean cancelled;
    public boolean ran;
    public final Runnable task;

    public CancellableRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.cancelled) {
            return;
        }
        this.ran = true;
        this.task.run();
    }
}
