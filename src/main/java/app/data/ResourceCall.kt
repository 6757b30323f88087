package app.data

import app.result.Resource
import app.result.ResourceError
import base.BaseRepository
import kotlinx.coroutines.CancellationException

/** Runs a repository call; a failure comes back as a ResourceError instead of being thrown. */
suspend fun <T> BaseRepository.resourceCall(block: suspend () -> Resource<T>): Resource<T> =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResourceError(e)
    }
