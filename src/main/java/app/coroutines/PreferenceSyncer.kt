/*
 * Binds the mapper to the preferences, converts them to an options map and saves that map through
 * a SaveOptionsAction run on the IO dispatcher.
 */
package app.coroutines

import app.preferences.PreferenceMapper
import app.user.SaveOptionsAction
import app.user.UserRepository as UserRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sleeptime.Preferences
import userdomain.UserRepository

internal class PreferenceSyncer(
    private val preferences: Preferences,
    private val userRepository: UserRepository
) {
    suspend fun syncPreferences(mapper: PreferenceMapper) {
        mapper.bind(preferences)
        
        val options = mapper.toMap(preferences)
        // The cast requires the repository to be the app.user implementation; any other
        // UserRepository throws ClassCastException before the save starts.
        val action = SaveOptionsAction(userRepository as UserRepositoryImpl, options)
        withContext(Dispatchers.IO) { action() }
    }
}
