package app.account2

import android.util.Log
import app.account.SoundRepositoryContract
import app.realtime.UserRepositoryProvider
import app.result.Resource
import app.result.ResourceSuccess
import app.user.UserRepository
import com.dradavia.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The remote side of the repository: the user document and the REST hosts. */
val UserRepository.soundRepository: SoundRepositoryContract
    get() = userRemoteDataSource

/** A user marked deleted or disabled has no data left on the server: the local copy goes too. */
suspend fun UserRepositoryProvider.onUserChanged(status: Resource<Boolean>): Resource<Boolean> {
    if ((status as? ResourceSuccess<Boolean>)?.data == true) userRepository.clearCache()
    return status
}

/** Starts the two listeners of the signed-in user's state for the life of the process. */
fun App.startUserStateListeners(): Job {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main +
            CoroutineExceptionHandler { _, e -> Log.e("UserStateListeners", "user state listener", e) })
    scope.launch { DisableUserCoroutine() }
    scope.launch { DisenrollmentUserCoroutine() }
    return scope.coroutineContext[Job]!!
}
