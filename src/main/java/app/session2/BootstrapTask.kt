/*
 * Suspend function object that, when invoked, runs a logout built from the view model's logout use
 * case; the continuation argument is ignored.
 */
package app.session2

import app.logout.LogoutCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BootstrapTask(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogoutCoroutine(viewModel.logoutUseCase).logout()
    }
}
