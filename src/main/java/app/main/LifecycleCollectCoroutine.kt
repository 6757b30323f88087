package app.main

import androidx.compose.ui.platform.o2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.MainActivity
import kotlinx.coroutines.flow.Flow

/**
 * Collection stops below minActiveState and restarts when it is reached again. It suspends until
 * the flow ends.
 */
suspend fun <T> Flow<T>.collectWhileStarted(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    activity: MainActivity,
) =
    flowWithLifecycle(owner.lifecycle, minActiveState)
        .collect(o2_2(activity, 2))
