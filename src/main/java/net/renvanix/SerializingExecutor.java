/*
 * Runs submitted tasks one at a time, in FIFO order, on whichever calling thread first claims
 * drainingThread by compare-and-set. Other callers only queue their task and return, and the
 * owning thread runs it for them. A task's exception goes to uncaughtHandler and draining
 * continues. Delayed tasks go through a scheduled service wrapped in a CancellableRunnable, and
 * checkOnExecutor checks that the caller is the current draining thread.
 */
package net.renvanix;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ul.t2_2;

public final class SerializingExecutor implements Executor {
    public final Thread.UncaughtExceptionHandler uncaughtHandler;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public final AtomicReference<Thread> drainingThread = new AtomicReference<>();

    public SerializingExecutor(t2_2 handler) {
        this.uncaughtHandler = handler;
    }

    public final void drainQueue() {
        AtomicReference<Thread> owner;
        boolean acquired;
        while (true) {
            owner = this.drainingThread;
            Thread currentThread = Thread.currentThread();
            // The loop retries when the claim fails but no owner is then seen, because the owner
            // released ownership between the two reads. A non-null owner means another thread will
            // run the queue.
            while (true) {
                if (owner.compareAndSet(null, currentThread)) {
                    acquired = true;
                    break;
                } else if (owner.get() != null) {
                    acquired = false;
                    break;
                }
            }
            // A task that calls execute from the draining thread also returns here, so nested
            // tasks run after the current task rather than inline.
            if (!acquired) {
                return;
            }
            while (true) {
                try {
                    ConcurrentLinkedQueue pending = this.queue;
                    Runnable runnable = (Runnable) pending.poll();
                    if (runnable == null) {
                        // Ownership is released before the emptiness check. A task added before
                        // the release is caught by isEmpty and ownership is taken again; a task
                        // added after the release is drained by its own caller.
                        owner.set(null);
                        if (pending.isEmpty()) {
                            return;
                        }
                        // Work arrived after releasing ownership: try to take it again
                        break;
                    } else {
                        try {
                            runnable.run();
                        } catch (Throwable t) {
                            this.uncaughtHandler.uncaughtException(Thread.currentThread(), t);
                        }
                    }
                } catch (Throwable e) {
                    owner.set(null);
                    throw e;
                }
            }
        }
    }

    /**
     * Only queues the task; nothing runs until drainQueue is called.
     */
    public final void enqueue(Runnable runnable) {
        ConcurrentLinkedQueue pending = this.queue;
        t6.f_2.n(runnable, "runnable is null");
        pending.add(runnable);
    }

    public final w4.e_2 schedule(Runnable runnable, long delay, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        CancellableRunnable cancellableRunnable = new CancellableRunnable(runnable);
        ScheduledFuture<?> future = scheduledExecutorService.schedule(new q2.a_2(this, cancellableRunnable, runnable, 10), delay, timeUnit);
        return new w4.e_2(cancellableRunnable, future, 0);
    }

    public final void checkOnExecutor() {
        t6.f_2.s(Thread.currentThread() == this.drainingThread.get(), "Not called from the SynchronizationContext");
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        enqueue(runnable);
        drainQueue();
    }
}
