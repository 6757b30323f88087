package app.livedata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a coroutine body that runs [emitValues] on the merger's latest source values
 * and hands the result back to the merger on the main thread.
 */
fun <R> MergedLiveData<Any?>.saveImpressions(
    emitValues: suspend (MergedLiveData<Any?>, ArrayList<Any?>) -> R
): suspend CoroutineScope.() -> Unit = {
    val updated = emitValues(this@saveImpressions, values)
    withContext(Dispatchers.Main) {
        // emitValues runs in the launching context; only the callback moves to the main thread.
        setValue(updated)
    }
}
