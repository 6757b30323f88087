/*
 * Builds or fetches, on demand, a value tied to the object captured in target, with the integer
 * kind choosing the body. invoke is the single entry point. Kinds 1, 2, 3, 9 and 10 go through
 * viewModelFactory, and every other kind has its own branch in invoke. A kind with no branch
 * yields null. Each branch casts target to the type that branch expects, so a target of the wrong
 * type throws ClassCastException.
 */
package app.main

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import audio2.AudioMuteController
import home.AppDispatchLambda
import app.labeling.PlaybackSheetHandler
import app.services2.ServiceLocator
import app.playback.PlaybackCompletionListener
import app.playback.PlaybackViewModel
import app.trigger.TimeRangeAdapter
import app.trigger.TriggerTimeSelectingFragment
import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment
import com.dradavia.presentation.main.fragments.debug.DebugFragment
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment
import com.dradavia.presentation.main.fragments.home.labelinglist.playback.LabelingPlaybackBottomSheetBehaviour
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment
import app.util.DelayedTask as k_2
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Several no-argument lambdas merged into one class; [kind] selects which body runs.
 */
class AppMultiSourceLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Any kind other than 1, 2, 3 or 9 reaches the else branch, kind 10 among them, and casts
     * target to ReportsFragment, which reads factory rather than viewModelFactory.
     */
    fun viewModelFactory(): ViewModelProvider.Factory =
        when (kind) {
            1 -> {
                (target as UrgentUpdateFragment).viewModelFactory
            }

            2 -> {
                (target as DebugFragment).viewModelFactory
            }

            3 -> {
                (target as FeedbackFragment).viewModelFactory
            }

            9 -> {
                (target as EditNameFragment).viewModelFactory
            }

            else -> {
                (target as ReportsFragment).factory
            }
        }

    /**
     * Kinds 1, 2, 3, 9 and 10 share viewModelFactory.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as ComponentActivity).viewModelStore
            }

            1 -> {
                viewModelFactory()
            }

            2 -> {
                viewModelFactory()
            }

            3 -> {
                viewModelFactory()
            }

            // Cancels the delayed task and returns Unit, so the lambda still yields a value.
            4 -> {
                (target as k_2).cancel()
                Unit
            }

            5 -> {
                PlaybackSheetHandler(target as LabelingPlaybackBottomSheetBehaviour<*>)
            }

            // A fresh player whose completion callback reports to the given PlaybackViewModel;
            // each invocation builds a new one.
            6 -> {
                MediaPlayer()
                    .apply {
                        setOnCompletionListener(PlaybackCompletionListener(target as PlaybackViewModel))
                        currentPosition
                    }
            }

            // The adapter's callback is kind 2 of AppDispatchLambda, bound to the same fragment.
            7 -> {
                TimeRangeAdapter(
                    AppDispatchLambda(target as TriggerTimeSelectingFragment, 2)
                )
            }

            9 -> {
                viewModelFactory()
            }

            10 -> {
                viewModelFactory()
            }

            // Returns the stored device UUID, or on the first call generates a random one, saves
            // it with an asynchronous apply and returns it. Later calls read the saved value back,
            // so the ID stays stable across calls.
            11 -> {
                val serviceLocator = target as ServiceLocator
                serviceLocator
                    .firstService
                    .value
                    .getString("PREFS_KEY_DEVICE_UUID", null) ?: run {
                    UUID
                        .randomUUID()
                        .toString()
                        .also {
                            serviceLocator.firstService.value
                                .edit()
                                .putString("PREFS_KEY_DEVICE_UUID", it)
                                .apply()
                        }
                }
            }

            // "audio" is the value of Context.AUDIO_SERVICE.
            12 -> {
                (target as AudioMuteController).context.getSystemService("audio") as AudioManager
            }

            // Returns the captured object unchanged.
            13 -> {
                target
            }

            // The library-internal kinds (8, 14, 15 and the class-path scan) are in
            // MultiSourceLambda.kt (held back); nothing constructs them.
            else -> null
        }

}
