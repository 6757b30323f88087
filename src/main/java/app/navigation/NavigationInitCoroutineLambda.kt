package app.navigation

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that ActivityLifecycleHandler launches when an activity starts: runs
 * navigationInitCoroutine for that activity in the launching scope.
 */
class NavigationInitCoroutine(
    private val handler: MainNavigationHandler,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { handler.navigationInitCoroutine(activity) }.startCoroutineUninterceptedOrReturn(continuation)
}
