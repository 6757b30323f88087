/*
 * Holds at most one pending navigation request and carries it out once an activity with a
 * NavController is current. Lifecycle callbacks registered at construction keep currentActivity
 * and the per-activity job map up to date, and clearActivity undoes both when an activity goes
 * away. checkPendingNavigation is the single place that consumes pendingRequest: it clears the
 * request only after a navigation succeeds, so a request made before any activity exists survives
 * until one appears.
 */
package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;

import kotlin.Pair;

import logging.DebugLog;

import firestore.remote.ActivityLifecycleHandler;

import androidx.navigation.NavController;
import androidx.navigation.NavAction;
import navigation.NavDirection;
import androidx.navigation.NavDestination;

import app.display.Checks;

public final class MainNavigationHandler {
   /**
    * Maps an activity to the Job started for it; insertion order is kept, and clearActivity
    * removes and cancels the entry.
    */
   public final LinkedHashMap pendingCallbacks;
   /**
    * Pair of the current activity and its NavController; null while no activity is tracked.
    */
   public Pair currentActivity;
   /**
    * Latest request not yet carried out; a newer assignment replaces an older one rather than
    * queuing behind it.
    */
   public NavigationRequest pendingRequest;

   public MainNavigationHandler(Context application, CoroutineScope applicationScope) {
      Checks.checkNotNullParameter(application, "application");
      Checks.checkNotNullParameter(applicationScope, "applicationScope");
      // The map must exist before the lifecycle callbacks are registered, because those callbacks
      // receive this handler and may use it at once.
      this.pendingCallbacks = new LinkedHashMap();
      DebugLog.log("DEBUG_TAG", "MainNavigationHandler init " + this, false);
      ((Application)application).registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this, applicationScope));
   }

   // Cancels the job tied to the activity and forgets it if it is the current one
   public static final void clearActivity(MainNavigationHandler handler, Activity activity) {
      Job job = (Job)handler.pendingCallbacks.remove(activity);
      if (job != null) {
         job.cancel(null);
      }

      Pair current = handler.currentActivity;
      // Only the pair's first element, the activity, is compared, so clearing an activity that is
      // not current leaves the current pair untouched.
      if (Checks.areEqual(current != null ? (Activity)current.getFirst() : null, activity)) {
         handler.currentActivity = null;
      }
   }

   /**
    * Does nothing unless both a request and a controller exist, so calling it early is harmless
    * and the request waits.
    */
   public final void checkPendingNavigation() {
      NavigationRequest request = this.pendingRequest;
      Pair current = this.currentActivity;
      NavController controller;
      if (current != null) {
         controller = (NavController)current.getSecond();
      } else {
         controller = null;
      }

      if (request != null && controller != null) {
         DebugLog.log("DEBUG_TAG", "MainNavigationHandler checkPendingNavigation pendingRequest = " + request, false);
         NavDirection direction = request.direction;
         Checks.checkNotNullParameter(direction, "direction");
         // The action is looked up first on the current destination and then on the whole graph,
         // so destination-local actions take priority over global ones with the same id.
         NavDestination currentGraph = controller.getCurrentDestination();
         int actionId = direction.actionId;
         NavAction destination = null;
         if (currentGraph != null) {
            destination = currentGraph.getAction(actionId);
         }

         if (destination == null) {
            destination = controller.getGraph().getAction(actionId);
         }

         boolean atDestination = false;
         // Being already at the target destination also counts as success
         boolean successful = true;
         if (destination != null) {
            NavDestination graph = controller.getCurrentDestination();
            // Example: a welcome request while the welcome fragment is already shown finds the
            // action, matches its destination id, skips navigate, and still clears the request.
            if (graph != null && graph.getId() == destination.getDestinationId()) {
               atDestination = true;
            }

            if (atDestination) {
               atDestination = true;
            } else {
               atDestination = false;
            }
         }

         // If the action id resolves nowhere, successful becomes false and the request is kept for
         // a later attempt from another destination or activity.
         if (!atDestination) {
            if (destination != null && !atDestination) {
               controller.navigate(actionId, direction.arguments);
            } else {
               successful = false;
            }
         }

         DebugLog.log("DEBUG_TAG", "MainNavigationHandler navigationSuccessful = " + successful, false);
         if (successful) {
            this.pendingRequest = null;
            DebugLog.log("DEBUG_TAG", "MainNavigationHandler pendingRequest(navigation success) pendingRequest = null", false);
         }

      }
   }
}
