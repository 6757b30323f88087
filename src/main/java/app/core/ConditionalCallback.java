/*
 * Turns a one-argument call into running a zero-argument action held in observed state, gated by a
 * flag fixed at construction. The only constructor sets kind to 0, so invoke takes its first
 * branch. That branch unwraps the Point2D argument and, while enabled, reads the action from the
 * state at call time and runs it, so replacing the state's value changes what later calls run. The
 * other kinds consume the argument and end in failMissingReceiver, which throws.
 */
package app.core;

import app.display.Checks;
import basics.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jvmsupport.ArityFunction;
import runtime.ObservedState;
import shapes.Point2D;
import support.Values;

public final class ConditionalCallback extends ArityFunction implements Function1 {
   /**
    * Picks the branch in invoke and failMissingReceiver; the constructor always stores 0.
    */
   public final int kind;
   public final boolean enabled;
   public final Object target;


   public ConditionalCallback(boolean enabled, ObservedState callbackState) {
      super(1);
      this.kind = 0;
      this.enabled = enabled;
      this.target = callbackState;
   }

   public final void failMissingReceiver() {
      int currentKind = this.kind;
      Object receiver = null;
      switch(currentKind) {
      case 1:
         Checks.checkParameterNotNull(receiver, "$this$$receiver");
         throw null;
      case 2:
         Checks.checkParameterNotNull(receiver, "$this$$receiver");
         throw null;
      case 3:
         Checks.checkParameterNotNull(receiver, "$this$$receiver");
         throw null;
      default:
         Checks.checkParameterNotNull(receiver, "$this$null");
         throw null;
      }
   }

   @Override
   public final Object invoke(Object argument) {
      Function0 action;
      switch(this.kind) {
      case 0:
         argument = ((Point2D)argument).packedValue;
         // Only runs the current callback while enabled.
         if(this.enabled) {
            // The cast requires the state to hold a Function0; a value of any other type throws
            // ClassCastException here.
            action = (Function0)((ObservedState)this.target).getValue();
            action.invoke();
         }

         return UnitValue.INSTANCE;
      case 1:
         Values.consume(argument);
         this.failMissingReceiver();
         throw null;
      case 2:
         Values.consume(argument);
         this.failMissingReceiver();
         throw null;
      default:
         Values.consume(argument);
         this.failMissingReceiver();
         throw null;
      }
   }
}
