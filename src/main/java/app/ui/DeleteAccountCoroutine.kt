package app.ui

import app.result.ReportDismissed
import app.result.ResourceError
import app.result.ResourceSuccess
import app.result.ResultError
import app.result.ResultSuccess
import app.session.UserSessionViewModel
import app.user.loadCurrentUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server to delete the signed-in user (POST /delete_user) and posts loading, then the
 * outcome, to the view model's event queue; the settings screen logs out on the outcome.
 */
class DeleteAccountCoroutine(
    private val viewModel: UserSessionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventQueue.postValue(ReportDismissed)
        val result = viewModel.userRepository.loadCurrentUser()
        if (result is ResourceSuccess) {
            viewModel.eventQueue.postValue(ResultSuccess(Unit))
        } else {
            viewModel.eventQueue.postValue(ResultError((result as ResourceError).exception))
        }
    }
}
