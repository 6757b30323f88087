/*
 * Holds the resume state of a suspended PreferenceSyncer.syncPreferences call. invokeSuspend
 * stores the delivered result, sets the label's sign bit, and re-enters syncPreferences with this
 * continuation rather than a fresh one.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceSyncer body;

    public SuspendContinuation(PreferenceSyncer body, Continuation $completion) {
        super($completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend body.
        this.label |= Integer.MIN_VALUE;
        return body.syncPreferences(null, this);
    }
}
