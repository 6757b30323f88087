/*
 * Looks up the NavController for the main nav host view on the main dispatcher and, if found,
 * stores it with the activity in currentActivity. Then it calls checkPendingNavigation.
 */
package app.navigation

import android.app.Activity
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import logging.logException as dI
import helpers.logDebug
import app.ui.support.suspendPost
import com.coughtracker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainNavigationHandler.navigationInitCoroutine(activity: Activity) {
    withContext(Dispatchers.Main) {
        val navController = withContext(Dispatchers.Main) {
            var r: NavController? = null
            try {
                val navId = R.id.fMainActivityNavHost
                logDebug("DEBUG_TAG", "MainNavigationHandler getNavController navViewId = $navId", false)
                val view = activity.findViewById<View>(navId)
                // Waits on the host view through suspendPost before findNavController runs. Any
                // exception in this block goes to dI and leaves r null.
                suspendPost(view)
                logDebug("DEBUG_TAG", "MainNavigationHandler getNavController suspendPost finished", false)
                val navController = activity.findNavController(navId)
                r = navController
            } catch (ex: Exception) { dI(ex) }
            logDebug("DEBUG_TAG", "MainNavigationHandler navController = $r", false)
            r
        }
        // If the lookup failed, currentActivity keeps its previous value.
        if (navController != null) {
            currentActivity = Pair(activity, navController)
        }
    }
    // This runs after the main-context block, whether or not a controller was found.
    checkPendingNavigation()
}
