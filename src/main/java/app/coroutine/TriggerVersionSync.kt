/*
 * Reloads triggers when a freshly loaded version differs from the stored one, doing repository
 * calls on the IO dispatcher, then returns the result of clearing triggers.
 */
package app.coroutine

import sleeptime.Preferences
import app.triggers.TriggersRepository
import app.result.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TriggerVersionSync(
    private val triggersRepository: TriggersRepository,
    private val sp: Preferences
) {

    suspend fun syncTriggerVersion(): Any? {
        val newVersion = withContext(Dispatchers.IO) { triggersRepository.loadTriggerVersion() }
        if (newVersion is ResourceSuccess && newVersion.data.toInt() != sp.sharedPreferences.getInt("trigger_version", -1)) {
            val updateResult = withContext(Dispatchers.IO) { triggersRepository.updateTriggers() }
            if (updateResult is ResourceSuccess) {
                val versionToSave = newVersion.data
                // Saving only after a successful update means a failed update is retried on the
                // next call.
                sp.sharedPreferences.edit().putInt("trigger_version", versionToSave.toInt()).apply()
            }
        }

        // This runs on every call, whether or not an update happened.
        return withContext(Dispatchers.IO) {
            triggersRepository.clearTriggers()
        }
    }
}
