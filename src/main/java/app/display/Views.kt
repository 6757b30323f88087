package app.display

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.Fade
import app.ui.support.ViewTransitionRunner
import kotlinx.coroutines.launch

fun View.showView() = Checks.show(this)

fun View.hideView() = Checks.hide(this)

/** Runs a fade on this view in [container]: [visible] false fades it out. */
fun View.finishTransition(container: ViewGroup, scope: LifecycleCoroutineScope, duration: Long, visible: Boolean) {
    val view = this
    scope.launch { ViewTransitionRunner(Fade(), view, container, visible, duration, scope).execute() }
}
