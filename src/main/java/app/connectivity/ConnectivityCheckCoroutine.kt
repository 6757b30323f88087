package app.connectivity

import app.network2.Connected

suspend fun BottomNav.ConnectivityCheckCoroutine(clearFocus: (() -> Unit)?) {
    // Only Connected shows it; anything else calls clearFocus, if given.
    when (connectivityManager.fetchData()) {
        is Connected -> {
            showOnLifecycle(null)
        }

        else -> clearFocus?.invoke()
    }
}
