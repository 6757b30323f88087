package app.livedata;

import hn.b1_2;
import hn.z_2;

import jm.n_2;

import merge.MergeFunction;

import vm.c_2;
import vm.f_2;

import wm.j_2;
import wm.v_2;

public final class MergeSourceObserver extends j_2 implements c_2 {

    @Override
    public final Object invoke(Object value) {
        z_2 scope = this.scope;
        if (k6.j_2.H(scope)) {
            // This source's latest value is stored at its own index before the launch.
            this.merger.values.set(index, value);
            // initial is always true, so every new value cancels the job still running.
            boolean cancelPrevious = initial;
            // Only the latest launched update is kept running.
            if (cancelPrevious) {
                b1_2 job = (b1_2) jobRef.a;
                if (job != null) {
                    job.a(null);
                }
            }
            // jobRef is shared by every source of one merger, so any source cancels the others'
            // pending run.
            jobRef.a = k6.j_2.L(scope, null, 0, new SaveImpressionsContinuation(this.block, this.merger, null), 3);
        }
        return n_2.a;
    }

    public final z_2 scope;

    public final MergedLiveData merger;

    public final int index;

    public final boolean initial;

    public final v_2 jobRef;

    public final f_2 block;

    public MergeSourceObserver(mn.d_2 scope, MergedLiveData merger, int index, v_2 jobRef, MergeFunction block) {
        super(1);
        this.scope = scope;
        this.merger = merger;
        this.index = index;
        this.initial = true;
        this.jobRef = jobRef;
        this.block = block;
    }


}
