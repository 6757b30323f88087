/*
 * A base ViewModel that stores one result per start flag and calls onResultReady when it arrives.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class AppViewModel<R>(internal val application: Application) : ViewModel() {
    internal var result: R? = null
    private val started: AtomicBoolean = AtomicBoolean()

    open fun onResultReady() {}

    /**
     * Resetting the flag lets one more setResultOnce call succeed afterwards.
     */
    override fun onCleared() {
        this.started.set(false)
    }

    /**
     * The cast is unchecked, so a wrong T fails where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T

    fun setResultOnce(result: R) {
        // Only the first call stores and notifies. Later calls are dropped, even with a different
        // value.
        if (this.started.compareAndSet(false, true)) {
            this.result = result
            this.onResultReady()
        }
    }
}
