package app.dashboard

import kotlinx.coroutines.delay

/** Passes the flag to the loader listener, waiting 500 ms first when it is false. */
internal suspend fun HomeViewModel.delayedNotify(forceShow: Boolean) {
    // A true flag skips the wait and reaches the listener at once.
    if (!forceShow) delay(500)
    loaderListener.onLoaderChanged(forceShow)
}
