/*
 * Continuation record for UserEventSync.syncUserEvents, holding two saved values, the last resumed
 * result and a step label. On resume it stores the result and calls syncUserEvents again, passing
 * itself so the method can read that saved state.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import suspending.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
   public Object firstValue;
   public Object secondValue;
   public Object result;
   public int label;
   public final UserEventSync userEventSync;

   public ResumableContinuation(UserEventSync userEventSync, Continuation completion) {
      super(completion);
      this.userEventSync = userEventSync;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit of label is set here; the lower bits, the step number, are left as they
      // were.
      this.label |= Integer.MIN_VALUE;
      return this.userEventSync.syncUserEvents(this);
   }
}
