package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.network2.NetworkState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import logging.DebugLog

abstract class NetworkMonitor(context: Context) : ConnectivityManager2 {

    companion object {
        @JvmField val TAG: String = NetworkMonitor::class.java.name
    }

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * One default request is built on first use and shared by every collection.
     */
    private val networkRequest by lazy { NetworkRequest.Builder().build() }

    /**
     * The initial snapshot is sent before registering, so a collector gets a state even if no
     * callback ever fires.
     */
    val networkFlow: Flow<NetworkState> =
        channelFlow {
            // 1️⃣ Create the callback that forwards network changes to this flow
            val callback = NetworkStatusCallback(this)

            // 2️⃣ Emit an initial connectivity snapshot
            trySend(fetchData())

            // 3️⃣ Subscribe to future network changes
            var registered = false
            try {
                connectivityManager.registerNetworkCallback(
                    networkRequest,
                    callback
                )
                registered = true
            } catch (e: Exception) {
                // A failed registration is only logged. The flow stays open with just the initial
                // snapshot, and closing it calls unregister only if registration succeeded.
                DebugLog.error(TAG, e.message.toString(), false)
            }

            // 4️⃣ Stop receiving updates once the flow is closed
            awaitClose { if (registered) connectivityManager.unregisterNetworkCallback(callback) }
        }
}
