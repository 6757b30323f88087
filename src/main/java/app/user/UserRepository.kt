/*
 * Groups the user data sources and providers behind userdomain.UserRepository. fetchUser runs
 * loadItemCount on the IO dispatcher and turns failures into ResourceError, and clearCache empties
 * the cached sessions and the stored name.
 */
package app.user

import app.account.SoundRepositoryContract
import logging.DebugLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import datetime.DateTimeProvider
import localization.LocaleProvider
import app.result.Resource
import app.result.ResourceError
import app.coroutines2.SessionStore
import app.firebase.sessions.RemoteDataSource
import app.firebase.sessions.SessionRepository
import com.google.api.services.youtube.YouTube as HelpCenterRemoteDataSource

class UserRepository(
    val userRemoteDataSource: SoundRepositoryContract,
    val userLocalDataSource: SessionStore,
    val analyticsDataRemoteDataSource: RemoteDataSource,
    val dateTimeProvider: DateTimeProvider,
    val localeProvider: LocaleProvider,
    val helpCenterRemoteDataSource: HelpCenterRemoteDataSource,
) : userdomain.UserRepository {

    /**
     * CancellationException is rethrown so cancellation propagates; other exceptions
     * return ResourceError.
     */
    suspend fun fetchUser(): Resource<*> = try {
        // Runs loadItemCount on Dispatchers.IO and returns its Resource unchanged.
        withContext(Dispatchers.IO) {
            loadItemCount()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The error is logged before it is wrapped, so it is recorded even though the caller only
        // receives a ResourceError.
        DebugLog.log(this, e)
        ResourceError<Any>(e)
    }

    suspend fun clearCache() {
        val sessionRepository = analyticsDataRemoteDataSource as SessionRepository
        // If the cached value is null, nothing is cleared here, but the stored name is still
        // cleared on the next line.
        sessionRepository.cachedSessions.value?.clear()
        userLocalDataSource.clearName()
    }
}
