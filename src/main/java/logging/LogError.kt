package logging

import android.util.Log

/** Logs a caught exception under the class name of the object that caught it. */
fun Any.logError(exception: Throwable) {
    Log.e(this::class.java.simpleName, exception.message, exception)
}
