package repository

import app.result.Resource
import app.update.fetch.FirestoreConfigsRepository
import app.update.fetchReleaseState

/** The newest published release above buildCode (app_releases), as the update check reads it. */
suspend fun AppUpdatesRepository.fetchLatestUpdateConfig(buildCode: Int): Resource<*> =
    (this as FirestoreConfigsRepository).fetchReleaseState(buildCode)
