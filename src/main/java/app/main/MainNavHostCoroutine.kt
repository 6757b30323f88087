/*
 * Reads the app update state from the activity's view model and, on success, applies the returned
 * UpdateAction to the main nav host fragment's view. MainNavHostCoroutine wraps this as a suspend
 * block that the activity can launch.
 */
package app.main

import androidx.navigation.fragment.NavHostFragment
import app.result.ResultSuccess
import com.coughtracker.R
import com.dradavia.presentation.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MainActivity.runMainNavHost() {
    when (val updateActionRes = getViewModel().loadAppUpdateState()) {
        is ResultSuccess -> {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost) as NavHostFragment
            val view = navHostFragment.view
            // A null view, before the host fragment creates it or after it is destroyed, skips the
            // update silently, as does any non-success result.
            if (view != null) {
                (updateActionRes.data as app.viewmodel.UpdateAction).apply(view)
            }
        }

        else -> {
        }
    }
}

/** The coroutine MainActivity launches in onCreate to apply the app update state. */
class MainNavHostCoroutine(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.runMainNavHost()
}
