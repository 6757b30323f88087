package app.logging

import android.util.Log

/** Debug and error logging tagged with the logging object's class. */
object Logs {
    @JvmStatic
    fun debug(source: Any, message: String) {
        Log.d(source.javaClass.simpleName, message)
    }

    @JvmStatic
    fun error(source: Any, error: Throwable) {
        Log.e(source.javaClass.simpleName, error.toString(), error)
    }
}
