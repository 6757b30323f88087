/*
 * Pushes the fetched user id to Amplitude, Firebase Analytics and UXCam, then passes the
 * provider's device id to Amplitude. The user step runs only when the fetch succeeds, but the
 * device step runs either way.
 */
package analytics

import device.DeviceDataProvider
import app.result.ResourceSuccess
import app.user.UserRepository
import analytics2.AnalyticsTracker
import analytics2.AmplitudeSink
import analytics2.FirebaseSink
import com.uxcam.UXCam

internal class UserIdentitySync(
    private val userRepository: UserRepository,
    private val deviceDataProvider: DeviceDataProvider,
    private val analyticsHelper: AnalyticsTracker
) {
    suspend fun syncIdentity() {
        val resource = userRepository.fetchUser()

        if (resource is ResourceSuccess<*>) {
            // The cast assumes the success payload is a String; any other payload throws
            // ClassCastException.
            val id = resource.data as String

            AmplitudeSink.INSTANCE.amplitudeClient.setUserId(id, true)
            FirebaseSink.INSTANCE.firebaseAnalytics.setUserId(id)

            UXCam.setUserIdentity(id)
        }

        // This runs even when the user fetch failed.
        val deviceId = deviceDataProvider.deviceId
        // Only Amplitude receives the device id
        AmplitudeSink.INSTANCE.amplitudeClient.setDeviceId(deviceId)

    }
}
