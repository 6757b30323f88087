/*
 * Stores the first-launch timestamp only once. It prefers the repository's last sign-in time and
 * falls back to the current clock when that lookup is not a success.
 */
package app.dashboard

import androidx.core.content.edit
import storage.AppPreferences as PreferenceStore
import app.result.ResourceSuccess
import app.user.getLastSignInTime

class FirstLaunchTimeSaver(private val viewModel: OnboardingViewModel) {

    suspend fun save() {
        // Zero is the unset default, so any stored nonzero time means the timestamp was already
        // saved.
        if ((viewModel.progressiveOnBoardingPreferences as PreferenceStore).prefs
                .getLong("SP_KEY_FIRST_LAUNCH_TIME", 0) != 0L
        ) {
            return
        }

        val resource = viewModel.userRepository.getLastSignInTime()

        val timestamp = if (resource is ResourceSuccess<*>) {
            resource.data as Long
        } else {
            System.currentTimeMillis()
        }

        (viewModel.progressiveOnBoardingPreferences as PreferenceStore).prefs
            .edit { putLong("SP_KEY_FIRST_LAUNCH_TIME", timestamp) }
    }
}
