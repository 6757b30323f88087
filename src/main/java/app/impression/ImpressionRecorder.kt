/*
 * Records a rate-us impression by resolving the local user on the IO dispatcher, advancing the
 * stored attempt counter, stamping the current time and writing the new data through the remote
 * data source.
 */
package app.impression

import app.account.RateUsDataWriteCoroutine
import app.account.UserSoundRepository
import app.user.UserRepository
import app.result.ResourceSuccess
import app.user.resolveLocalUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RateUsData
import model.RateUsStatus
import model.UserDTO

class ImpressionRecorder(
    private val userRepository: UserRepository
) {

    /**
     * Records a rate-us impression.
     *
     * @param accepted true stores the status as accepted, false keeps it unknown.
     */
    suspend fun recordImpression(accepted: Boolean) {
        val result = withContext(Dispatchers.IO) {
            userRepository.resolveLocalUser(this, true)
        }

        if (result !is ResourceSuccess) return
        val userData = result.data as UserDTO
        // Users without existing rate-us data are skipped, so nothing is written until that data
        // exists.
        val rateUsData = userData.rateUsData ?: return

        // For example, attempt 2 becomes 3, and declining keeps the status unknown.
        val newData = RateUsData(
            rateUsData.attempt + 1,
            if (accepted) RateUsStatus.ACCEPTED else RateUsStatus.UNKNOWN,
            System.currentTimeMillis()
        )

        RateUsDataWriteCoroutine(newData, userRepository.userRemoteDataSource as UserSoundRepository)()
    }
}
