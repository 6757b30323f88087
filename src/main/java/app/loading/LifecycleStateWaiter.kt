package app.loading

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches [block] lazily in [scope] and starts it once [lifecycle] has reached at least [awaitState].
 */
internal class LifecycleStateWaiter(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit,
    private val lifecycle: Lifecycle,
    private val awaitState: Lifecycle.State
) {

    suspend fun await() {
        // LAZY keeps the block from running until the state is reached. The job belongs to scope,
        // so await does not wait for the block to finish.
        val startTask = scope.launch(
            context,
            start = CoroutineStart.LAZY,
            block = block
        )
        // If the lifecycle is destroyed first, this throws and the job is never started.
        lifecycle.withStateAtLeast(awaitState) {
            startTask.start()
        }
    }
}
