/*
 * Flips the background tracking setting. It reads the current flag from the fragment's
 * preferences, negates it, and passes it with the fragment's use case to a
 * BackgroundTrackingSetter that runs on the IO dispatcher.
 */
package app.settings

import background.BackgroundTrackingSetter
import app.preferences.SyncPreferences
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordingBackgroundUpdater(
    private val fragment: RecordingSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateBackgroundTrackingSettingUseCase = fragment.updateBackgroundTrackingSettingUseCase

        // The flag is read on the caller's dispatcher before the switch. For example, enabled true
        // hands false to the setter.
        val setter =
          BackgroundTrackingSetter(
            updateBackgroundTrackingSettingUseCase,
            !(fragment.preferences as SyncPreferences).isBackgroundTrackingEnabled()
          )

        withContext(Dispatchers.IO) {
            setter()
        }
    }
}
