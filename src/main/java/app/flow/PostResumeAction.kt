package app.flow

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** The action posted to [view] (reachable through [self]): resumes [cont] unless it was cancelled meanwhile. */
class PostResumeAction(
    private val cont: CancellableContinuation<Unit>,
    private val view: View,
    private val self: Ref.ObjectRef<() -> Unit>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (cont.isActive) cont.resume(Unit)
    }
}
