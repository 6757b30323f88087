package session

import app.account.UpdateDisplayName
import app.account.UserSoundRepository
import app.result.ResourceError
import app.result.ResourceSuccess
import app.result.ResultError
import app.result.ReportDismissed
import app.result.ResultSuccess
import app.session.UserSessionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the new display name of the signed-in user and posts loading, then the outcome, to the
 * view model's event queue; on success the name also becomes the current value.
 */
class SubmitNameAction(
    private val viewModel: UserSessionViewModel,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventQueue.postValue(ReportDismissed)
        val repository = viewModel.userRepository.userRemoteDataSource as UserSoundRepository
        val result = try {
            UpdateDisplayName(repository, name).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResourceError(e)
        }
        if (result is ResourceSuccess) {
            viewModel.currentUser.postValue(name)
            viewModel.eventQueue.postValue(ResultSuccess(name))
        } else {
            viewModel.eventQueue.postValue(ResultError((result as ResourceError).exception))
        }
    }
}
