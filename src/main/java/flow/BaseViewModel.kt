package flow

import androidx.lifecycle.ViewModel
import app.network.ConnectivityManager2
import app.network2.NetworkState

/** A view model that can ask for the state of the network. */
abstract class BaseViewModel(private val connectivityManager: ConnectivityManager2) : ViewModel() {

    /** The state of the network now. */
    suspend fun load(): NetworkState = connectivityManager.fetchData()
}
