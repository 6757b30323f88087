/*
 * Passes each value of a flow to a fragment state collector tagged 0, but only while the owner's
 * lifecycle is at least the given state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.home.HomeFragment
import kotlinx.coroutines.flow.Flow

class HomeFlowCollectorFirst(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFragment,
) {
    /**
     * Upstream collection stops below that state and starts again once it is reached.
     */
    suspend operator fun invoke() = flow.flowWithLifecycle(owner.lifecycle, state).collect(HomeFragmentStateCollector(fragment, 0))
}
