/*
 * Implements the compare-and-set and waiter-linking hooks through one AtomicReferenceFieldUpdater
 * per field, without taking locks; every other hook throws. The caller supplies the updaters, and
 * each must target the field its hook writes on LazyKt or Waiter.
 */
package app.tasks3;

import android.view.ViewGroup;

import app.measure.MeasureContext;
import app.measure.Placeable;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicCasStrategy extends AsyncCasBase {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;
    public final AtomicReferenceFieldUpdater recordUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Argument order matters: thread, next, waiter, record, value. Swapping two arguments would
     * make a hook write the wrong field, or make the updater reject the object with
     * ClassCastException.
     */
    public AtomicCasStrategy(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        super(0);
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waiterUpdater = atomicReferenceFieldUpdater3;
        this.recordUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean casRecord(LazyKt lazyKt, Wrapper wrapper, Wrapper wrapper2) {
        boolean compareAndSet;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.recordUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(lazyKt, wrapper, wrapper2)) {
                return true;
            }
            compareAndSet = atomicReferenceFieldUpdater.get(lazyKt) == wrapper;
        } while (compareAndSet);
        return false;
    }

    @Override
    public final boolean casValue(LazyKt lazyKt, Object obj, Object obj2) {
        boolean compareAndSet;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(lazyKt, obj, obj2)) {
                return true;
            }
            compareAndSet = atomicReferenceFieldUpdater.get(lazyKt) == obj;
        } while (compareAndSet);
        return false;
    }

    @Override
    public final boolean casWaiter(LazyKt lazyKt, Waiter waiter, Waiter waiter2) {
        boolean compareAndSet;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.waiterUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(lazyKt, waiter, waiter2)) {
                return true;
            }
            compareAndSet = atomicReferenceFieldUpdater.get(lazyKt) == waiter;
        } while (compareAndSet);
        return false;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter waiter2) {
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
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
