/*
 * Resumption state for SessionRepository.getCurrentUserSessions: when resumed, it stores the
 * result, sets the top bit of resumeState and calls that method again with itself as the
 * continuation.
 */
package app.firebase.sessions;

import kotlin.coroutines.Continuation;

import continuations.ContinuationBase;

public final class ResumableCall extends ContinuationBase {
  public final SessionRepository owner;
  public SessionRepository delegate;
  public Object result;

  public int resumeState;

  public ResumableCall(SessionRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    resumeState |= Integer.MIN_VALUE;
    return owner.getCurrentUserSessions(this);
  }
}
