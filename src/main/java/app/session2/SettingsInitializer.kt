/*
 * Runs the post-sign-in setup for an account and reports its outcome through the view model's
 * resultEvent. It posts ResultLoading, syncs analytics identity and dispatches an event, then
 * stops with a generic error if FirebaseAuth has no current user. Otherwise it runs the
 * notification migration and device id steps, then three repository jobs (SyncTimeZoneAction,
 * AppVersionWriteCoroutine, getLastSignInTime). Only when all three succeed is the current user
 * loaded and its flags copied into two SharedPreferences stores held by the view model. The final
 * value posted is either the first job error or the user resource.
 */
package app.session2

import account.getCurrentUser
import analytics2.AnalyticsEvent
import analytics2.DemoModeSignUpEvent
import analytics2.LoginEvent
import analytics2.OnboardingDemoModeSignUpEvent
import analytics2.OnboardingSignUpEvent
import analytics2.OneTimeOption
import analytics2.TrackingSettingsHintViewEvent
import androidx.core.content.edit
import app.error.GenericError
import app.result.ResourceError
import app.result.ResourceSuccess
import app.result.ResultError
import app.result.ReportDismissed as ResultLoading
import app.task.TaskStatus
import com.coughtracker.R
import com.google.firebase.auth.FirebaseAuth
import android.util.Log
import analytics2.AnalyticsTracker
import app.account.AppVersionWriteCoroutine
import app.account.UserSoundRepository
import app.result.toResult
import app.user.SyncTimeZoneAction
import app.user.getLastSignInTime
import app.user.resetUserState
import kotlin.coroutines.Continuation
import directions.RecordingSettingsAction
import kotlinx.coroutines.CoroutineScope

/**
 * tracking true selects OnboardingSignUpEvent over LoginEvent; src is handed to the app version
 * write.
 */
class SettingsInitializer(
    private val viewModel: AccountViewModel,
    private val tracking: Boolean,
    private val src: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.userRepository

        // Posted before any work, so observers see a pending state until one of the two later
        // posts replaces it.
        viewModel.resultEvent.postValue(ResultLoading)
        viewModel.updateAnalyticsUserDataUseCase.syncIdentity()
        val authEvent: AnalyticsEvent = if (tracking) OnboardingSignUpEvent.INSTANCE else LoginEvent.INSTANCE
        AnalyticsTracker.dispatch(authEvent)
        // The analytics event has already been dispatched when this check fails; nothing after it
        // runs.
        if (FirebaseAuth.getInstance().currentUser == null) {
            viewModel.resultEvent.postValue(ResultError(GenericError()))
            return
        }

        viewModel.notificationMigrationUseCase()
        viewModel.checkDeviceIdUseCase.obtainDeviceId()

        val timeZoneJob = SyncTimeZoneAction(repo)()
        // Requires userRemoteDataSource to be a UserSoundRepository, otherwise the cast throws.
        val versionJob = AppVersionWriteCoroutine(repo.userRemoteDataSource as UserSoundRepository, src)()
        val signInTimeJob = repo.getLastSignInTime()

        val jobs = listOf(timeZoneJob, versionJob, signInTimeJob)
        // Any value that is not a ResourceSuccess counts as a failure; only the first failure's
        // exception is reported, and it is expected to be a ResourceError.
        val errors = jobs.filter { it !is ResourceSuccess<*> }
        // Taken after the three jobs, so the logged time covers only the user load and preference
        // writes.
        val startTime = System.currentTimeMillis()

        val result = if (errors.isNotEmpty()) {
            ResultError((errors.first() as ResourceError<*>).exception)
        } else {
            // The user resource becomes the result whether or not it succeeded, but preferences
            // are written only on success.
            val userResource = getCurrentUser(repo)
            if (userResource is ResourceSuccess) {
                val user = userResource.data
                if (user.migrationStatus == TaskStatus.WAIT) {
                    repo.resetUserState()
                }

                // This cast holds because the else branch is reached only when every job,
                // signInTimeJob included, is a ResourceSuccess.
                val launchedAt = (signInTimeJob as ResourceSuccess).data
                // Each edit block is applied on its own rather than as one batch of changes.
                viewModel.progressiveOnBoardingPreferences.apply {
                    sharedPreferences.edit { putLong("SP_KEY_FIRST_LAUNCH_TIME", launchedAt) }
                    // Instances are created but not used.
                    TrackingSettingsHintViewEvent(OneTimeOption.INSTANCE)
                    RecordingSettingsAction(R.id.action_homeFragment_to_recordingSettingsFragment)
                    sharedPreferences.edit { putBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", user.isOnBoardingStepDone("is_tracking_settings_onboarding_completed")) }
                    sharedPreferences.edit { putBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", user.isOnBoardingStepDone(
                        "is_tracking_settings_10_days_inactive_completed")) }
                    sharedPreferences.edit { putBoolean("SP_KEY_REPORTS_SHOWN", user.isOnBoardingStepDone("is_cough_report_completed")) }
                }

                viewModel.sp.apply {
                    val isAnon = FirebaseAuth.getInstance().currentUser?.isAnonymous == true
                    if (isAnon) AnalyticsTracker.dispatch(OnboardingDemoModeSignUpEvent.INSTANCE)

                    if (sharedPreferences.getBoolean("Logged", false))
                        AnalyticsTracker.dispatch(DemoModeSignUpEvent.INSTANCE)

                    sharedPreferences.edit { putBoolean("Logged", true) }
                    // A null userPrompts map, a missing key or a non-Boolean value all give false.
                    sharedPreferences.edit { putBoolean("sp_key_display_tutorial_dialog",
                        user.userPrompts?.getOrDefault("is_video_tour_completed", false) as? Boolean ?: false) }
                    sharedPreferences.edit { putBoolean("is_download_coughs_reminder_was_shown",
                        user.userPrompts?.getOrDefault("is_download_coughs_reminder_was_shown", false) as? Boolean ?: false) }
                    sharedPreferences.edit { putBoolean("key_sp_background_tracking_enabled",
                        user.isBackgroundTrackingEnabled) }
                    // True for any status other than NOT_INITIALIZED and FINALIZE, so WAIT gives
                    // true; a null status gives false.
                    sharedPreferences.edit { putBoolean("key_sp_migration_should_subscribe",
                        user.migrationStatus?.let {
                            it != TaskStatus.NOT_INITIALIZED && it != TaskStatus.FINALIZE
                        } ?: false) }
                    // Reads the same is_video_tour_completed prompt as the tutorial dialog key, so
                    // both keys receive the same value.
                    sharedPreferences.edit { putBoolean("key_sp_is_agreement_complete",
                        user.userPrompts?.getOrDefault("is_video_tour_completed", false) as? Boolean ?: false) }
                    sharedPreferences.edit { putBoolean("key_sp_is_rate_app_showed",
                        user.rateAppShowed?.let { it != false } ?: false) }
                    // A null useWiFiOnly is stored as false.
                    sharedPreferences.edit { putBoolean("key_sp_use_wifi", user.useWiFiOnly == true) }
                    sharedPreferences.edit { putInt("app_version", 170747996) }
                }
            }
            userResource.toResult()
        }

        // Replaces the earlier ResultLoading with the job error or the converted user resource.
        viewModel.resultEvent.postValue(result)
        Log.d("WelcomeViewModel", "WelcomeViewModel last block time = ${System.currentTimeMillis() - startTime}ms")
    }
}
