/*
 * Runs for each new value from one source of a MergedLiveData, while k6.j_2.H(scope) is true for
 * its scope. It stores the value at the source's index in merger.values, cancels the job held in
 * jobRef, and stores in jobRef what k6.j_2.L returns for the saveImpressions block. Every observer
 * of one MergedLiveData shares the same jobRef, so a value from any source cancels the job started
 * by any other.
 */
package app.livedata;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import merge.MergeFunction;

import kotlin.jvm.functions.Function1;
import vm.f_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MergeSourceObserver extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
        CoroutineScope scope = this.scope;
        if (k6.j_2.H(scope)) {
            // The index is fixed at construction, and values is pre-sized to the number of
            // sources, so this set stays in range.
            this.merger.values.set(index, value);
            // The constructor always sets initial to true, so the previous job is cancelled every
            // time.
            boolean cancelPrevious = initial;
            // Only the latest launched update is kept running.
            if (cancelPrevious) {
                // jobRef is empty until the first value arrives, hence the null check.
                Job job = (Job) jobRef.element;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
            }
            jobRef.element = k6.j_2.L(scope, null, 0, SaveImpressionsKt.saveImpressions(this.merger, this.block), 3);
        }
        return Unit.INSTANCE;
    }

    public final CoroutineScope scope;

    public final MergedLiveData merger;

    public final int index;

    public final boolean initial;

    public final ObjectRef jobRef;

    public final f_2 block;

    public MergeSourceObserver(kotlinx.coroutines.CoroutineScope scope, MergedLiveData merger, int index, ObjectRef jobRef, MergeFunction block) {
        super(1);
        this.scope = scope;
        this.merger = merger;
        this.index = index;
        this.initial = true;
        this.jobRef = jobRef;
        this.block = block;
    }


}
