package app.debug

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.debug.DebugFragment
import kotlinx.coroutines.flow.Flow

internal class DebugStateCollector(
    private val scope: Flow<Any>,
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: DebugFragment
) {
    suspend fun collect() {
        // Collects only while the lifecycle is at least state; 0 separates this from the flagged
        // variant.
        scope.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(DebugFragmentCollector(fragment, 0))
    }
}
