/*
 * Coroutine body that queues the welcome-screen request on a shared MainNavigationHandler and then
 * asks that handler to try navigating. invoke builds a fresh copy bound to the same handler, runs
 * its body straight away on the calling thread and returns Unit, so the caller's scope argument is
 * only cast, never used.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.Paths;

public final class MainNavigationCoroutine extends SuspendLambda implements Function2 {
   public final MainNavigationHandler handler;

   public MainNavigationCoroutine(MainNavigationHandler handler, Continuation completion) {
      super(2, completion);
      this.handler = handler;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new MainNavigationCoroutine(this.handler, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      MainNavigationCoroutine coroutine = (MainNavigationCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Paths.throwOnFailure(result);
      // The field must be set before checkPendingNavigation, which reads it; if no activity and
      // controller are current yet, the request simply stays queued for a later check.
      this.handler.pendingRequest = WelcomeNavigation.INSTANCE;
      this.handler.checkPendingNavigation();
      return Unit.INSTANCE;
   }
}
