@file:JvmName("HomeHelpers")

package helpers

import android.content.Context
import android.util.Log
import app.preferences.SyncPreferences

/** Onboarding ends with the accepted agreements, as the loading screen reads it. */
fun isOnboardingPassed(context: Context): Boolean =
    SyncPreferences(context).prefs.getBoolean("key_sp_is_agreement_complete", false)

fun logDebug(tag: String, message: String, always: Boolean) {
    if (always || Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
}

/** Logs under the caller's class name. */
fun logDebugFor(owner: Any, message: String) = logDebug(owner.javaClass.simpleName, message, false)
