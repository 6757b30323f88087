package app.ui.support

import android.view.View
import app.flow.PostResumeAction
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class ViewPostAwaiter(
    private val view: View
) {
    suspend fun await() {
        // Returns only once cont is resumed, or throws if the caller is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            val rRef = Ref.ObjectRef<() -> Unit>()
            val r: () -> Unit = PostResumeAction(cont, view, rRef, 8)
            // Set before posting so the action can reach its own instance through rRef.
            rRef.element = r
            view.post(r)
        }
    }
}

/** Suspends until [view] has run a posted action, that is, after its next layout pass. */
internal suspend fun suspendPost(view: View?) = ViewPostAwaiter(view!!).await()
