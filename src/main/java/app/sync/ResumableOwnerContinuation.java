/*
 * Continuation record for EventSender.sendEvents, keeping an owner, a date-range model, the last
 * resumed result and a step label. Resuming stores the result, sets the label's top bit and
 * re-enters sendEvents with itself.
 */
package app.sync;

import app.daterange.DateRangeDataModel;

import kotlin.coroutines.Continuation;
import suspending.ContinuationImpl;

public final class ResumableOwnerContinuation extends ContinuationImpl {
   public EventSender owner;
   public DateRangeDataModel navigatorHost;
   public Object result;
   public int label;
   public final EventSender eventSender;

   public ResumableOwnerContinuation(EventSender eventSender, Continuation completion) {
      super(completion);
      this.eventSender = eventSender;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The model argument is null on re-entry, so anything sendEvents needs from the earlier step
      // has to come from this continuation's fields.
      return this.eventSender.sendEvents((DateRangeDataModel)null, this);
   }
}
