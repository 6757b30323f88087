package k6

import android.util.Log

/** Debug logging tagged with the logging object's class. */
object Diagnostics {
    @JvmStatic
    fun log(source: Any, message: String) {
        Log.d(source.javaClass.simpleName, message)
    }
}
