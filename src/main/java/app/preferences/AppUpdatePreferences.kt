package app.preferences

import android.content.Context
import android.content.SharedPreferences
import sleeptime.AppUpdatePrefs

/** When the update prompts were last shown (urgent screen, flexible banner). */
class AppUpdatePreferences(context: Context) : AppUpdatePrefs {
    val preferences: SharedPreferences =
        context.getSharedPreferences("app_update_preferences", Context.MODE_PRIVATE)

    fun getPrefs(): SharedPreferences = preferences
}
