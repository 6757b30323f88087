/*
 * Implements the compare-and-set and waiter-linking hooks with plain field access guarded by the
 * monitor of the LazyKt; every other hook throws.
 */
package app.tasks3;

import android.view.ViewGroup;

import app.measure.MeasureContext;
import app.measure.Placeable;

import com.google.android.gms.tasks.Task;

public final class LockCasStrategy extends AsyncCasBase {
    public LockCasStrategy() {
        super(0);
    }

    @Override
    public final boolean casRecord(LazyKt lazyKt, Wrapper wrapper, Wrapper wrapper2) {
        // Holding the monitor of lazyKt makes the read, compare and write atomic against other
        // callers that lock the same object. Comparison is by reference, and on false the field is
        // left unchanged.
        synchronized (lazyKt) {
            if (lazyKt.record != wrapper) {
                return false;
            }
            lazyKt.record = wrapper2;
            return true;
        }
    }

    @Override
    public final boolean casValue(LazyKt lazyKt, Object obj, Object obj2) {
        // Same locked compare-and-set, applied to the value field.
        synchronized (lazyKt) {
            if (lazyKt.value != obj) {
                return false;
            }
            lazyKt.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiter(LazyKt lazyKt, Waiter waiter, Waiter waiter2) {
        // Same locked compare-and-set, applied to the waiter field.
        synchronized (lazyKt) {
            if (lazyKt.waiter != waiter) {
                return false;
            }
            lazyKt.waiter = waiter2;
            return true;
        }
    }

    @Override
    public final void setNext(Waiter waiter, Waiter waiter2) {
        // A plain store with no lock; next is volatile on Waiter, so other threads see the new
        // link once it is written.
        waiter.next = waiter2;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        // A plain store to the volatile runner field; the Waiter constructor uses it to record the
        // creating thread.
        waiter.runner = thread;
    }

    // Operations this strategy does not support
    @Override
    public final void dispatchConfig(Placeable placeable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long computeSize(ViewGroup viewGroup, MeasureContext measureContext, Placeable placeable, Placeable placeable2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object newInstance(Class cls) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean[] toBits(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Task startVerification(String str) {
        throw new UnsupportedOperationException();
    }
}
