package app.update

import app.releasenotes.ReleaseState
import app.result.Resource
import app.update.fetch.FirestoreConfigsRepository
import app.update.fetch.ReleaseFetcher
import kotlinx.coroutines.coroutineScope

/** The newest release above buildCode in Firestore app_releases, as a release state. */
suspend fun FirestoreConfigsRepository.fetchReleaseState(buildCode: Int): Resource<ReleaseState> =
    coroutineScope { ReleaseFetcher(this@fetchReleaseState, this, buildCode).fetch() }
