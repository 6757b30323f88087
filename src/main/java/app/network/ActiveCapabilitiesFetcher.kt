package app.network

import app.network2.ConnectedState
import app.network2.NetworkState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the current network state once, from the capabilities of the active network.
 */
class ActiveCapabilitiesFetcher(private val monitor: NetworkMonitor) {
    suspend fun fetch(): NetworkState = suspendCancellableCoroutine { cont ->
        val connectivityManager = monitor.connectivityManager
        // Fetch the current active network and its capabilities
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null active network or missing capabilities both count as Disconnected.
        val state = if (capabilities != null) {
            ConnectedState(capabilities)
        } else {
            NetworkState.Disconnected
        }
        // Resumes synchronously, so the suspension never actually waits.
        cont.resume(state)
    }
}
