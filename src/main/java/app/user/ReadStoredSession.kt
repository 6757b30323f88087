/*
 * Returns the current user sessions from the analytics source, cast to SessionRepository.
 */
package app.user

import app.firebase.sessions.SessionRepository

internal suspend fun UserRepository.readStoredSession() = (analyticsDataRemoteDataSource
    as SessionRepository).getCurrentUserSessions()
