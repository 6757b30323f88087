package events2

import app.remote.EventsRemoteDataSource

/**
 * The events API client under the name the request builders in this package extend.
 */
typealias EventsRepository = EventsRemoteDataSource
