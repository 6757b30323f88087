/*
 * Connects a callback provided through locals to layout placement. onLocalsUpdated picks up the
 * callback stored under ScopeHolder.scopeKey, and onPlaced reports the latest coordinates to it,
 * or null once the node is detached. Both methods share the callback field, so a placement that
 * follows a locals update reaches the new callback.
 */
package app.core;

import app.display.Checks;
import kotlin.jvm.functions.Function1;
import layout.Coordinates;
import layout.PlacementListener;
import locals.LocalConsumer;
import locals.LocalScope;
import node.NodeCoordinator;

public final class ScopeCallbackBridge implements LocalConsumer, PlacementListener {
   public Coordinates coordinates;
   public Function1 callback;


   @Override
   public final void onLocalsUpdated(LocalScope scope) {
      Checks.checkParameterNotNull(scope, "scope");
      Function1 provided = (Function1)scope.read(ScopeHolder.scopeKey);
      Function1 previous;
      // A callback that is no longer provided gets a final null.
      if(provided == null && (previous = this.callback) != null) {
         previous.invoke(null);
      }

      this.callback = provided;
   }

   @Override
   public final void onPlaced(Coordinates placed) {
      this.coordinates = placed;
      Function1 current;
      if(((NodeCoordinator)placed).isAttached()) {
         Coordinates attached = this.coordinates;
         // Attached coordinates reach the callback only when one is set; with no callback, nothing
         // is sent.
         if(attached != null && attached.isAttached() && (current = this.callback) != null) {
            current.invoke(this.coordinates);
            return;
         }
      } else if((current = this.callback) != null) {
         current.invoke(null);
         return;
      }

   }
}
