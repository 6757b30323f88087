/*
 * Supplies one Android dependency per instance, chosen by an integer selector. invoke returns a
 * storage directory, SharedPreferences, the app Resources, an AudioManager or a
 * NotificationManager, and hands preference and audio lookups to helper methods that branch on the
 * same selector. Callers receive Any and must cast the result to the type they expect.
 */
package app.services

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import settings.PreferenceProvider
import storage.StorageUtils

// The selector picks which dependency invoke() supplies
internal class ServiceLocator(
    val selector: Int,
    val context: Context
) : () -> Any {

    fun preferences(): SharedPreferences {
        // Selector 3 gets the onboarding file, 2 and 4 use PreferenceProvider, and any other
        // selector, including 6 via invoke, gets the device-data file.
        return when (selector) {
            2 -> PreferenceProvider.getPreferences(context)
            3 -> context.getSharedPreferences("on_boarding_preference" , Context.MODE_PRIVATE)
            4 -> PreferenceProvider.getPreferences(context)
            else -> context.getSharedPreferences("com.coughtracker_DEVICE_DATA_PREFERENCES", Context.MODE_PRIVATE)
        }
    }

    fun audioManager(): AudioManager {
        return when (selector) {
            // Selector 7 looks up the audio service through the application context, while 8 uses
            // the given context directly.
            7 -> {
                val manager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE)
                manager as AudioManager
            }
            else -> {
                val manager = context.getSystemService(Context.AUDIO_SERVICE)
                manager as AudioManager
            }
        }
    }

    override fun invoke(): Any {
        return when (selector) {
            0 -> StorageUtils.getDirectory(context)
            1 -> StorageUtils.getDirectory(context)
            2 -> preferences()
            3 -> preferences()
            4 -> preferences()
            5 -> context.applicationContext.resources
            6 -> preferences()
            7 -> audioManager()
            8 -> audioManager()
            else -> {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                manager as NotificationManager
            }
        }
    }

}
