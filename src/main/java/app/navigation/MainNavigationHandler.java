package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import concurrent.ActivityJob;
import concurrent.CoroutineScopeHolder;

import java.util.LinkedHashMap;

import core.TimeSpan;

import logging.DebugLog;

import firestore.remote.ActivityLifecycleHandler;

import navigation.NavController;
import navigation.NavDestination;
import navigation.NavDirection;
import navigation.NavGraph;

import app.display.Checks;

/**
 * Keeps at most one pending request and runs it only while a current activity provides a
 * NavController. pendingCallbacks maps each activity to its job.
 */
public final class MainNavigationHandler {
   public final LinkedHashMap pendingCallbacks;
   public TimeSpan currentActivity;
   public NavigationRequest pendingRequest;

   public MainNavigationHandler(Context application, CoroutineScopeHolder applicationScope) {
      Checks.checkNotNullParameter(application, "application");
      Checks.checkNotNullParameter(applicationScope, "applicationScope");
      this.pendingCallbacks = new LinkedHashMap();
      DebugLog.log("DEBUG_TAG", "MainNavigationHandler init " + this, false);
      ((Application)application).registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this, applicationScope));
   }

   // Cancels the job tied to the activity and forgets it if it is the current one
   public static final void clearActivity(MainNavigationHandler handler, Activity activity) {
      // The job is removed and cancelled even when the activity is not the current one.
      ActivityJob job = (ActivityJob)handler.pendingCallbacks.remove(activity);
      if (job != null) {
         job.cancel(null);
      }

      TimeSpan current = handler.currentActivity;
      // Clears only when the departing activity is the current one, so a newer activity already
      // set as current is kept.
      if (Checks.areEqual(current != null ? (Activity)current.activity : null, activity)) {
         handler.currentActivity = null;
      }
   }

   public final void checkPendingNavigation() {
      NavigationRequest request = this.pendingRequest;
      TimeSpan current = this.currentActivity;
      NavController controller;
      if (current != null) {
         controller = (NavController)current.navController;
      } else {
         controller = null;
      }

      // With no request or no controller nothing happens, and the request waits for the next call.
      if (request != null && controller != null) {
         DebugLog.log("DEBUG_TAG", "MainNavigationHandler checkPendingNavigation pendingRequest = " + request, false);
         NavDirection direction = request.direction;
         Checks.checkNotNullParameter(direction, "direction");
         NavGraph currentGraph = controller.getCurrentGraph();
         int actionId = direction.actionId;
         NavDestination destination = null;
         if (currentGraph != null) {
            destination = currentGraph.findNode(actionId);
         }

         if (destination == null) {
            // Falls back to the root graph when the current graph does not contain the id.
            destination = controller.getGraph().findNode(actionId);
         }

         boolean atDestination = false;
         // Being already at the target destination also counts as success
         boolean successful = true;
         if (destination != null) {
            NavGraph graph = controller.getCurrentGraph();
            // Already there when the current graph's id equals the destination's id, so no
            // navigate call is made.
            if (graph != null && graph.id == destination.id) {
               atDestination = true;
            }

            if (atDestination) {
               atDestination = true;
            } else {
               atDestination = false;
            }
         }

         if (!atDestination) {
            if (destination != null && !atDestination) {
               controller.navigate(actionId, direction.arguments);
            } else {
               // An id found in neither graph leaves the request pending, so every later check
               // tries it again.
               successful = false;
            }
         }

         DebugLog.log("DEBUG_TAG", "MainNavigationHandler navigationSuccessful = " + successful, false);
         if (successful) {
            // Cleared only on success. A failed attempt keeps the request for retry.
            this.pendingRequest = null;
            DebugLog.log("DEBUG_TAG", "MainNavigationHandler pendingRequest(navigation success) pendingRequest = null", false);
         }

      }
   }
}
