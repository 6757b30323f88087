/*
 * Collects a flow only while the owner's lifecycle is at least a given state, handing each value
 * to the collector that o2_2 builds from the activity. The class wraps this call as a suspend
 * block that takes a CoroutineScope, so it can be launched as a coroutine body.
 */
package app.main

import androidx.compose.ui.platform.o2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The call suspends until the flow completes. Falling below minActiveState cancels upstream
 * collection, which restarts when the state is reached again.
 */
suspend fun <T> Flow<T>.collectWhileStarted(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    activity: MainActivity,
) =
    flowWithLifecycle(owner.lifecycle, minActiveState)
        .collect(o2_2(activity, 2))

/** The coroutine LoadingFragment launches in the activity's scope: the activity watches its battery state. */
class LifecycleCollectCoroutine(
    private val flow: Flow<*>,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collectWhileStarted(owner, state, activity)
}
