/*
 * Shows a dialog with three pause lengths and a resume action for cough tracking. Each pause row
 * writes its pause action into an Intent for CoughTrackingService, starts the service through the
 * application context, reports the chosen length to analytics and closes the dialog. The resume
 * row is visible only while the service's recording state is PausedState, and tapping it restarts
 * recording through the injected RecordingController. Injection runs in onAttach from the parent
 * fragment, so the dialog must be shown as a child of a LayoutFragment.
 */
package app.pause

import analytics2.AnalyticsTracker
import analytics2.CancelPauseTrackingEvent
import analytics2.FifteenMinsOption
import analytics2.OneHourOption
import analytics2.PauseScreenViewEvent
import analytics2.PauseTrackingEvent
import analytics2.ThreeHoursOption
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.android.DispatchingInjector
import app.base.LayoutFragment
import app.recording.PauseActionLambda
import app.recording.PausedState
import app.recording.RecordingController
import com.coughtracker.R
import com.dradavia.util.service.cough.CoughTrackingService
import home.DialogFactory
import notifications.SettingKey

/**
 * Pauses tracking for 15 minutes, 1 hour or 3 hours, or resumes it when it is paused: the service
 * gets the same EXTRA_COMMAND as from its notification buttons.
 */
class PauseServiceFragment : DialogFragment(R.layout.fragment_pause_service) {
    @JvmField var injectorMap: DispatchingInjector? = null
    /**
     * Set by the inject call in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordingController: RecordingController

    override fun onAttach(context: Context) {
        (parentFragment as LayoutFragment).injectorMap.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvPause15Min)?.setOnClickListener { pause(PauseActionLambda.SET_PAUSE_15_MIN_ACTION, FifteenMinsOption.INSTANCE) }
        view.findViewById<View>(R.id.tvPause1Hour)?.setOnClickListener { pause(PauseActionLambda.SET_PAUSE_1_H_ACTION, OneHourOption.INSTANCE) }
        view.findViewById<View>(R.id.tvPause3Hours)?.setOnClickListener { pause(PauseActionLambda.SET_PAUSE_3_H_ACTION, ThreeHoursOption.INSTANCE) }
        // Without a resume view the method stops here, after the three pause listeners are already
        // set.
        val resume = view.findViewById<View>(R.id.tvResumeTracking) ?: return
        // Read once when the view is created, so the row does not change if the state changes
        // while the dialog is open; a null flow value hides it.
        resume.visibility = if (CoughTrackingService.recordingStateFlow.value?.state is PausedState) View.VISIBLE else View.GONE
        resume.setOnClickListener {
            AnalyticsTracker.dispatch(CancelPauseTrackingEvent.INSTANCE)
            // Resume goes to the RecordingController, not through an intent.
            recordingController.startRecording()
            dismiss()
        }
    }

    private fun pause(action: PauseActionLambda, option: SettingKey) {
        // The application context outlives this dialog, which is dismissed a few lines later.
        val context = requireContext().applicationContext
        val intent = Intent(context, CoughTrackingService::class.java)
        // The action writes its pause command into the intent before startService delivers it.
        action.invoke(intent)
        context.startService(intent)
        AnalyticsTracker.dispatch(PauseTrackingEvent(option))
        dismiss()
    }

    companion object : DialogFactory() {
        @JvmField
        val TAG: String = PauseServiceFragment::class.java.name

        override fun show(fragmentManager: FragmentManager, analyticsHelper: AnalyticsTracker) {
            // TAG is the class name, so a FragmentManager can find this dialog by that tag.
            PauseServiceFragment().show(fragmentManager, TAG)
            // The screen-view event is sent right after show is requested.
            AnalyticsTracker.dispatch(PauseScreenViewEvent.INSTANCE)
        }
    }
}
