/*
 * Holds the saved state of a suspended UserMigrationHandler.emit call: collector, value, resource
 * and label. On resume it stores the result and calls emit again with a null value and itself.
 */
package app.migration;

import app.result.Resource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final UserMigrationHandler outer;
    public FlowCollector flow;
    public int label;
    public Object result;
    public Object value;
    public Resource resource;

    public FlowCollectContinuation(UserMigrationHandler outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower label bits and sets only the top bit before re-entering emit.
        this.label |= 0x80000000;
        return outer.emit(null, this);
    }
}
