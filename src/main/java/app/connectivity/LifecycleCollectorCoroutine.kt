/*
 * Collects the flow only while owner's lifecycle is at least state, handing values to a collector
 * o2_2 builds from bottomNav.
 */
package app.connectivity

import androidx.compose.ui.platform.o2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any?> Flow<T>.LifecycleCollectorCoroutine(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    bottomNav: BottomNav
) {
    // flowWithLifecycle cancels upstream when the lifecycle drops below state and restarts it on
    // return.
    return flowWithLifecycle(
        lifecycle = owner.lifecycle,
        minActiveState = state
    ).collect(o2_2(bottomNav, 1))
}
