package app.dashboard

import androidx.core.content.edit
import app.preferences.PreferenceStore
import app.result.ResourceSuccess

class FirstLaunchTimeSaver(private val viewModel: OnboardingViewModel) {

    suspend fun save() {
        // Zero means unset, so a saved first launch time is never overwritten.
        if ((viewModel.progressiveOnBoardingPreferences as PreferenceStore).getPrefs()
                .getLong("SP_KEY_FIRST_LAUNCH_TIME", 0) != 0L
        ) {
            return
        }

        val resource = viewModel.userRepository.getLastSignInTime()

        // Uses the last sign-in time on success, otherwise the current time.
        val timestamp = if (resource is ResourceSuccess<*>) {
            resource.data as Long
        } else {
            System.currentTimeMillis()
        }

        (viewModel.progressiveOnBoardingPreferences as PreferenceStore).getPrefs()
            .edit { putLong("SP_KEY_FIRST_LAUNCH_TIME", timestamp) }
    }
}
