/*
 * Saves the state of a suspended RemoteConfigUpdateWorker.doWork call: it stores the value the
 * call resumes with and calls doWork again with this same frame so the work continues where it
 * stopped.
 */
package app.remoteconfig;

import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteConfigUpdateWorker worker;

    public RemoteConfigUpdateContinuation(RemoteConfigUpdateWorker remoteConfigUpdateWorker, Continuation continuation) {
        super(continuation);
        this.worker = remoteConfigUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so doWork does not treat the call as a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
