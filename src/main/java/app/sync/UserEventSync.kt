/*
 * Posts the stored user events for this device, tagged with the device's user id. It first checks
 * connectivity, then loads the user for the device id, then fetches the events and posts them.
 * Each step returns early with its error converted by toResult. An empty event list ends with a
 * success result and no post.
 */
package app.sync

import device.DeviceDataProvider
import app.error.NoConnectionException
import app.error.UnknownException
import app.events.EventsRepository
import app.log.dE
import app.network.ConnectivityManager2
import app.network2.DisconnectedState
import app.result.ResourceError
import app.result.ResourceSuccess
import app.result.ResultError
import app.result.toResult
import app.user.UserRepository
import app.user.loadUserWithFallback
import app.user.saveUserRecord

class UserEventSync(
    private val connectivityManager: ConnectivityManager2,
    private val deviceDataProvider: DeviceDataProvider,
    private val userRepository: UserRepository,
    private val eventsRepository: EventsRepository,
) {

    suspend fun syncUserEvents(): Any {
        if (connectivityManager.fetchData() is DisconnectedState) {
            // This returns a ResultError directly, where EventSender converts a ResourceError
            // instead.
            return ResultError(NoConnectionException())
        }
        val deviceId = deviceDataProvider.fetchDeviceId()
        // If loading the user fails with any error other than UnknownException, that error is
        // returned and nothing is saved.
        val userId = when (val user = userRepository.loadUserWithFallback(deviceId)) {
            is ResourceSuccess -> user.data as String
            is ResourceError -> {
                // An unknown user is stored for this device before the error is returned
                if (user.exception is UnknownException) {
                    userRepository.saveUserRecord(deviceId)
                }
                return user.toResult()
            }
        }
        // Events are read only once a user id has been obtained.
        val userEvents = when (val events = eventsRepository.getUserEvents()) {
            is ResourceSuccess -> events.data
            is ResourceError -> return events.toResult()
        }
        if (userEvents.isEmpty()) {
            return ResourceSuccess(Unit).toResult()
        }
        dE { "userEvents count = ${userEvents.size}" }
        // Events are posted in chunks of 100
        return eventsRepository.postUserEvents(userEvents, 100, userId).toResult()
    }
}
