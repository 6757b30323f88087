package app.log

import android.util.Log

/**
 * Logs the message built by [message] at error level under the app's debug tag.
 */
inline fun dE(message: () -> String) {
    Log.e("DEBUG_TAG", message())
}
