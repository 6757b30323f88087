@file:JvmName("LogFunctions")

package app.logging

/** Debug logging tagged with the logging object's class. */
fun debugLog(source: Any, message: String) = Logs.debug(source, message)

/** Error logging tagged with the logging object's class. */
fun logError(source: Any, error: Throwable) = Logs.error(source, error)
