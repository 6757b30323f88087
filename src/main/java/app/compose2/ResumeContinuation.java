/*
 * Coroutine frame for BringIntoViewManager.bringIntoView: on resume it stores the result and calls
 * bringIntoView again with itself, so the suspend function continues from its saved state.
 */
package app.compose2;

import app.resume.ResumeState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public ResumeState state;
    public Object[] items;
    public int index;
    public int count;
    public Object result;
    public int resumeLabel;
    public final BringIntoViewManager manager;

    public ResumeContinuation(BringIntoViewManager bringIntoViewManager, Continuation continuation) {
        super(continuation);
        this.manager = bringIntoViewManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label marks this call as a resumption rather than a fresh
        // invocation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.manager.bringIntoView(null, this);
    }
}
