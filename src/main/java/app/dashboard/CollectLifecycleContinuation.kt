package app.dashboard

import androidx.lifecycle.LiveDataScope
import app.domain.UserRepository
import app.user.UserRepository as UserRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the repository's LiveData on the default dispatcher and uses it as the source of this scope. */
internal suspend fun LiveDataScope<Boolean>.collectLifecycle(userRepository: UserRepository) {
    // Only the read leaves the scope's dispatcher; emitSource then replaces any source this scope
    // added earlier.
    val source = withContext(Dispatchers.Default) {
        (userRepository as UserRepositoryImpl).readStoredSession()
    }
    emitSource(source)
}
