package app.dashboard

import app.user.SyncLocaleAction
import app.user.UserRepository as UserRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the user repository task on the default dispatcher. */
internal suspend fun HomeViewModel.resetCache() {
    // The cast throws ClassCastException unless the repository is a UserRepositoryImpl.
    withContext(Dispatchers.Default) {
        SyncLocaleAction(userRepository as UserRepositoryImpl)()
    }
}
