package playlist

import app.result.Result
import app.result.toResult
import app.user.UserRepository
import app.user.mapTracksWithDuration

/** Loads the help-center playlist's videos, with their durations shown as mm:ss. */
class TutorialVideosUseCase(private val userRepository: UserRepository) {
    suspend fun execute(params: HelpCenterRequestParams): Result =
        userRepository.mapTracksWithDuration(params).toResult()
}
