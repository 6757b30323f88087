/*
 * Saved state for the suspended isCooldownElapsed call of CooldownChecker. On resume it keeps the
 * result, sets the sign bit of the label and re-enters isCooldownElapsed with this same
 * continuation.
 */
package app.impression;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public CooldownChecker savedChecker;

    public Object lastResult;

    public int labelState;

    public final CooldownChecker owner;


    public FetchContinuation(CooldownChecker owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The sign bit tells isCooldownElapsed that this continuation is resuming and must be
        // reused, not replaced.
        this.labelState |= Integer.MIN_VALUE;
        return owner.isCooldownElapsed(this);
    }

}
