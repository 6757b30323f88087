/*
 * Casts the holder's d to UpdateState and notifies the listener through its data.
 */
package app.update.observer

import androidx.lifecycle.c_2

class ReleaseStateObserver(
    private val holder: c_2,
    private val listener: UpdateListener,
) {
    suspend fun observe() {
        (holder.d as UpdateState).data.notify(listener)
    }
}
