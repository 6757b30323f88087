/*
 * Loads the data and others trigger lists one after the other and returns them as one list, with
 * the others entries first.
 */
package app.belvavex

import app.result.ResourceSuccess
import app.trigger2.TriggerDto

class TriggerLoader(
    private val repository: SoundTriggerRepository
) {
    suspend fun load(): ResourceSuccess<List<TriggerDto>> {
        val appTriggers = repository.fetchTriggersByField("data")
        val userTriggers = repository.fetchTriggersByField("others")
        val all = userTriggers + appTriggers
        return ResourceSuccess(all)
    }
}
