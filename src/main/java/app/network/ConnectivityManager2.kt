package app.network

import app.network2.NetworkState

/** Tells the current state of the network. */
interface ConnectivityManager2 {
    /** The state of the active network now. */
    suspend fun fetchData(): NetworkState
}
