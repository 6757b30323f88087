/*
 * Saved state for the suspended recordImpression call of ImpressionRecorder: the recorder, a flag,
 * the last result and the label. On resume it stores the result, sets the sign bit of the label
 * and calls recordImpression(false, this) again.
 */
package app.impression;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {

    public ImpressionRecorder savedRecorder;

    public boolean savedFlag;

    public Object lastResult;

    public int labelState;

    public final ImpressionRecorder owner;


    public CheckContinuation(ImpressionRecorder owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        lastResult = result;
        // The sign bit marks this continuation as being resumed, so recordImpression reuses it
        // instead of making a new one.
        labelState |= Integer.MIN_VALUE;
        return owner.recordImpression(false, this);
    }

}
