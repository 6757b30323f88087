/*
 * Keeps the recording settings switch in step with shared preferences. Each value the flow emits
 * while the lifecycle is at least state has its experimental flag written to the switch. Invoke
 * ignores its scope and delegates to collect.
 */
package app.settings

import android.content.SharedPreferences
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.coughtracker.R
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RecordingLifecycleCollector(
  private val scope: Flow<Any>,
  private val lifecycleOwner: LifecycleOwner,
  private val state: Lifecycle.State,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val fragment: RecordingSettingsFragment
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) = collect()

	suspend fun collect() {
		// Emitted values must be SharedPreferences, or the cast throws ClassCastException inside
		// collect. A missing key reads as true, so the switch shows checked until the flag is
		// stored.
		val f: Flow<Any> = scope.flowWithLifecycle(lifecycleOwner.lifecycle, state)
			f.collect { prefs ->
				// A change made elsewhere (the service stopped, the notification's actions) shows at once.
				(fragment.getCachedView(R.id.scRecordingSettings24) as SwitchCompat?)?.isChecked =
					(prefs as SharedPreferences).getBoolean("key_sp_experimental_enabled", true)
			}
	}
}
