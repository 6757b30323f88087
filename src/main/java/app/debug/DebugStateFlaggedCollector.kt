package app.debug

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.debug.DebugFragment
import kotlinx.coroutines.flow.Flow

internal class DebugStateFlaggedCollector(
    private val scope: Flow<Any>,
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: DebugFragment
) {
    suspend fun collect() {
        // Collects only while the lifecycle is at least state; passes 1 where the unflagged
        // collector passes 0.
        scope.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(DebugFragmentCollector(fragment, 1))
    }
}
