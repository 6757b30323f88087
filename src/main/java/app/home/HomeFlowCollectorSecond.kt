/*
 * Feeds flow values to a fragment state collector tagged 1, collecting only while the owner's
 * lifecycle stays at or above the given state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.home.HomeFragment
import kotlinx.coroutines.flow.Flow

class HomeFlowCollectorSecond(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFragment,
) {
    /**
     * Dropping below the state cancels upstream collection; reaching it again restarts it.
     */
    suspend operator fun invoke() = flow.flowWithLifecycle(owner.lifecycle, state).collect(HomeFragmentStateCollector(fragment, 1))
}
