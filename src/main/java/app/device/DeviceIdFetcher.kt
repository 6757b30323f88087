/*
 * Fetches the device id on the Default dispatcher and loads the user for it on IO. Only an
 * UnknownException error leads to saving the record, with up to three tries 2 seconds apart.
 */
package app.device

import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import app.error.UnknownException
import app.user.UserRepository
import app.user.loadUserWithFallback
import app.user.saveUserRecord
import device.DeviceDataProvider
import logging.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DeviceIdFetcher(private val deviceDataProvider: DeviceDataProvider, private val userRepository: UserRepository) {
    suspend fun obtainDeviceId(): Resource<Unit> {
        val deviceId = withContext(Dispatchers.Default) { deviceDataProvider.fetchDeviceId() }

        var result = withContext(Dispatchers.IO) { userRepository.loadUserWithFallback(deviceId) }
        // Success, or any other error, skips saving entirely.
        val shouldRetry = result is ResourceError<*> && result.exception is UnknownException
        // On an unknown error the device record is saved again, up to MAX_ATTEMPTS times
        if (shouldRetry) {
            var attempts = MAX_ATTEMPTS
            if (attempts > 0) {
                result = withContext(Dispatchers.IO) { userRepository.saveUserRecord(deviceId) }
            }
            // With MAX_ATTEMPTS 3: save 1 fails, attempts becomes 2, wait; save 2 fails, 1, wait;
            // save 3 fails, 0, wait, break. That makes three saves at most, and even the last
            // failure waits 2 s.
            while (result is ResourceError<*>) {
                attempts--
                DebugLog.log("fg.b", "Add DeviceId attempt = $attempts", false)
                delay(2000)
                if (attempts <= 0) {
                    break
                }
                result = withContext(Dispatchers.IO) { userRepository.saveUserRecord(deviceId) }
            }
        }

        // Success is returned whatever the load or saves produced.
        return ResourceSuccess(Unit)
    }

    companion object {
        private const val MAX_ATTEMPTS = 3
    }
}
