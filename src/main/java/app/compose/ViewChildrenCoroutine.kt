package app.compose

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.sequences.SequenceScope

/**
 * The sequence block behind ViewLayoutInfo.children: yields one ViewLayoutInfo per child of the
 * view, in drawing order; a view that is no ViewGroup has none.
 */
class ViewChildrenCoroutine(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<SequenceScope<LayoutInfo>, Continuation<Unit>, Any?> {
    private val block: suspend SequenceScope<LayoutInfo>.() -> Unit = {
        val group = view as? ViewGroup
        if (group != null) {
            for (i in 0 until group.childCount) {
                yield(ViewLayoutInfo(group.getChildAt(i)))
            }
        }
    }

    override fun invoke(scope: SequenceScope<LayoutInfo>, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
