/*
 * Shows each value from a flow in the debug fragment's update-state text view. It acts as the
 * suspend block a coroutine launch runs: invoke ignores its scope and delegates to collect.
 * Collect suspends until the flow completes or the caller's coroutine is cancelled.
 */
package app.debug

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.debug.DebugFragment
import com.coughtracker.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class DebugStateCollector(
    private val scope: Flow<Any>,
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: DebugFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = collect()

    /**
     * Each value is shown through toString. If the cached view is null, the safe call skips the
     * write and that value is lost.
     */
    suspend fun collect() {
        // Collects only while the lifecycle is at least state; the release state goes to the
        // update-state field.
        scope.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect { value ->
            (fragment.findCachedView(R.id.tvFragmentDebugUpdateState) as TextView?)?.text = value.toString()
        }
    }
}
