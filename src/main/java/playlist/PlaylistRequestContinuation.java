/*
 * Holds the suspension state for PlaylistRepository.fetch. On resume it stores the value, sets the
 * sign bit of label and calls fetch again with null as the first argument and this continuation.
 */
package playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistRequestContinuation extends ContinuationImpl {
    public final /* synthetic */ PlaylistRepository owner;

    public Object result;
    public int label;

    public PlaylistRequestContinuation(final PlaylistRepository owner, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
