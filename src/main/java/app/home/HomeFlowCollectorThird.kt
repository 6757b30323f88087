/*
 * Sends every value of the flow to a fragment state collector tagged 2, limited to when the
 * owner's lifecycle is at least the given state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.home.HomeFragment
import kotlinx.coroutines.flow.Flow

class HomeFlowCollectorThird(private val flow: Flow<Any?>, private val owner: LifecycleOwner, private val state: Lifecycle.State, private val fragment: HomeFragment) {
    /**
     * The upstream flow is cancelled below the state and collected again when the state returns.
     */
    suspend operator fun invoke(): Unit = flow.flowWithLifecycle(owner.lifecycle, state).collect(HomeFragmentStateCollector(fragment, 2))

}
