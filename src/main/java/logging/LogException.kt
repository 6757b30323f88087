package logging

import android.util.Log

/**
 * Logs a caught exception with its stack trace.
 */
fun logException(exception: Throwable) {
    Log.e("Exception", exception.message, exception)
}

/**
 * Logs a debug message under the app's debug tag.
 */
fun logDebug(message: String) {
    Log.d("DEBUG_TAG", message)
}
