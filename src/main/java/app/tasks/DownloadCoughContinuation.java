/*
 * Holds the suspended state for DownloadCoughWorker.doWork. Each resume stores the incoming result
 * and re-enters doWork with this object.
 */
package app.tasks;

import com.dradavia.util.work.download.DownloadCoughWorker;

import kotlin.coroutines.Continuation;

import coroutineimpl.ContinuationBase;

public final class DownloadCoughContinuation extends ContinuationBase {
    public final DownloadCoughWorker worker;
    public Object firstResult;
    public Object secondResult;
    public Object suspendResult;
    public int label;
    public DownloadCoughWorker cachedWorker;

    public DownloadCoughContinuation(DownloadCoughWorker downloadCoughWorker, Continuation wrapper) {
        super(wrapper);
        this.worker = downloadCoughWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sets the top bit of label before calling doWork again.
        this.label |= 0x80000000;
        return this.worker.doWork(this);
    }
}
