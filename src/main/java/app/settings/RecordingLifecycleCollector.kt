package app.settings

import androidx.compose.ui.platform.o2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment
import kotlinx.coroutines.flow.Flow

internal class RecordingLifecycleCollector(
  private val scope: Flow<Any>,
  private val lifecycleOwner: LifecycleOwner,
  private val state: Lifecycle.State,
  private val fragment: RecordingSettingsFragment
) {
	suspend fun collect() {
		// Collection stops when the lifecycle drops below state and restarts when it reaches state
		// again.
		val f: Flow<Any> = scope.flowWithLifecycle(lifecycleOwner.lifecycle, state)
			f.collect(o2_2(fragment, 5))
	}
}
