/*
 * Runnable that clears a Stopwatch's accumulated time, marks it stopped, and sets its elapsed time
 * to the milliseconds since startTime.
 */
package app.media;

public final class ResetRunnable implements Runnable {
    public final Stopwatch owner;

    public ResetRunnable(Stopwatch stopwatch) {
        this.owner = stopwatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.accumulatedTime = 0L;
        this.owner.isRunning = false;
        this.owner.elapsedTime = System.currentTimeMillis() - this.owner.startTime;
    }
}
