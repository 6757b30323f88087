/*
 * Continuation that carries device-id fetching across suspension points. It keeps the resume value
 * and step data in its fields, and on resume hands itself back to the fetcher so the fetch goes on
 * from where it stopped.
 */
package app.device;

import kotlin.coroutines.Continuation;

import app.coroutine.impl.ContinuationBase;

public final class SuspendContinuation
        extends ContinuationBase {
    /**
     * The state fields below survive between suspensions; obtainDeviceId reads and writes them
     * through this object instead of through locals.
     */
    public int label;
    public DeviceIdFetcher state;
    public String tag;
    public Object result;
    public int step;

    public final DeviceIdFetcher owner;

    public SuspendContinuation(DeviceIdFetcher deviceIdFetcher, Continuation continuation) {
        super(continuation);
        this.owner = deviceIdFetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // sign bit flags the continuation as resumed
        this.label |= 0x80000000;
        return owner.obtainDeviceId(this);
    }
}
