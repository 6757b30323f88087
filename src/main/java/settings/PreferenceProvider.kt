/*
 * Returns the preferences SyncPreferences.getDefault gives for a context; @JvmStatic lets Java
 * call it statically.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import app.preferences.SyncPreferences

/** The app's default shared preferences. */
object PreferenceProvider {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = SyncPreferences.getDefault(context)
}
