/*
 * Continuation holding the suspended state of TriggerVersionSync.syncTriggerVersion: label and
 * result carry progress between resumptions, and flow and function keep values across suspension
 * points. invokeSuspend stores the resumed value and calls syncTriggerVersion again with this
 * object.
 */
package app.coroutine;

import app.result.Resource;

import kotlin.coroutines.Continuation;

import suspension.BaseContinuation;

public final class SuspendCallback extends BaseContinuation {
    public int label;
    public Object result;
    
    public final TriggerVersionSync machine;
    
    public Resource flow;
    public TriggerVersionSync function;
    
    public SuspendCallback(TriggerVersionSync machine, Continuation value) {
        super(value);
        this.machine = machine;
    }
    
    @Override
    public final Object invokeSuspend(Object value) {
        Object suspendResult = value;
        this.result = suspendResult;
        // marks the call as resumed before re-entering the state machine
        label |= 0x80000000;
        return this.machine.syncTriggerVersion(this);
    }
}
