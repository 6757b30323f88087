/*
 * Animates a view being hidden or shown inside its container. After a fixed pause it targets the
 * view, begins a delayed transition, then toggles visibility. The transition has to begin before
 * the toggle so that the change is captured and animated.
 */
package app.ui.support

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.display.finishTransition
import app.display.hideView
import app.display.showView
import kotlinx.coroutines.delay

internal class ViewTransitionRunner(
    private val transition: Transition,
    private val view: View,
    private val container: ViewGroup,
    private val visible: Boolean,
    private val duration: Long,
    private val scope: LifecycleCoroutineScope
) {
    suspend fun execute() {
        delay(SLEEP_TIME)
        transition.addTarget(view)
        TransitionManager.beginDelayedTransition(container, transition)
        if(!visible){
            view.hideView()
        }
        else {
            view.showView()
        }
        // Only the show path waits and then finishes. With a duration of 500, the delays add up to
        // 800 ms when visible and 300 ms when hidden.
        if(visible) {
            delay(duration)
            view.finishTransition(container, scope, duration, false)
        }
    }

    companion object {
        private const val SLEEP_TIME = 300L
    }
}
