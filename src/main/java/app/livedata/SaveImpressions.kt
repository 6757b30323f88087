package app.livedata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a coroutine body that runs [emitValues] on the owner's triggers
 * and hands the result back to the owner on the main thread.
 */
fun <R> TriggerListOwner.saveImpressions(
    emitValues: suspend (TriggerListOwner, ArrayList<Trigger>) -> R
): suspend CoroutineScope.() -> Unit = {
    val updated = emitValues(this@saveImpressions, triggers)
    withContext(Dispatchers.Main) {
        // emitValues runs in the launching context; only the callback moves to the main thread.
        onImpressionsSaved(updated)
    }
}
