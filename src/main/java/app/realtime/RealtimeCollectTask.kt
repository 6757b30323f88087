/*
 * Dispatches on kind to one of four flow-collector bodies, each taking an upstream value and
 * emitting into the given collector. Kinds 0 and 1 switch to an inner flow and emit all of it.
 * Kind 0 loads the user document for a successful resource. Kind 1 reads the realtime_events table
 * for any network state other than EventsHidden. Both use an empty flow otherwise. Kind 2 emits a
 * captured one-argument transform's result, and every other kind applies a captured two-argument
 * transform. The type of owner depends on kind, so a mismatched pair fails with a cast exception.
 */
package app.realtime

import app.account.LoadUserDocument
import app.account.UserSoundRepository
import app.database.DaoQueryCallable
import app.database.RealtimeEventDaoImpl
import app.events2.EventRepository
import app.network2.DisconnectedState as EventsHidden
import app.network2.NetworkState as EventsState
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import app.startup.MainViewModel
import app.user.UserRepository
import b0.g1_2
import k6.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import n6.i_2
import app.compose.p_2
import androidx.room.RoomSQLiteQuery

/**
 * Shared body of several collector transforms: [kind] selects the transform and [owner] is what it captured.
 */
class RealtimeCollectTask(private val kind: Int, private val owner: Any?) {

    /**
     * The casts differ by kind. Kind 0 needs a UserRepositoryProvider owner and a Resource value.
     * Kind 1 needs a MainViewModel and an EventsState. Kind 2 needs a suspend function. Any other
     * kind needs a two-argument suspend function and an array value.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> collectWithResult(collector, value)
            1 -> {
                val flow: Flow<Any?> =
                    when (value as EventsState) {
                        is EventsHidden -> emptyFlow()
                        else -> {
                            val mainViewModel = owner as MainViewModel
                            val eventRepository = mainViewModel.eventsRepository.eventsLocalDataSource as EventRepository
                            val eventsDao = eventRepository.eventsDao as RealtimeEventDaoImpl
                            // The query takes no bind arguments, and the same table name is passed
                            // in tables.
                            val query = RoomSQLiteQuery.acquire("SELECT * FROM realtime_events", 0)
                            val tables = arrayOf("realtime_events")
                            val callable = DaoQueryCallable(eventsDao, query, 1)
                            // flowOn moves the upstream database work to Dispatchers.IO while
                            // emission stays on the collector's context.
                            g1_2(p_2.E(eventsDao.database, tables, callable), 3).flowOn(Dispatchers.IO)
                        }
                    }
                // emitAll suspends until the chosen inner flow completes.
                collector.emitAll(flow)
            }
            2 -> collectWithFlow(collector, value)
            else -> collectCombined(collector, value)
        }
    }

    /**
     * Only a ResourceSuccess whose data is a String user id starts a load. Errors and every other
     * Resource state produce an empty flow, so nothing is emitted.
     */
    private suspend fun collectWithResult(c1: FlowCollector<Any?>, d: Any?) {
        val flow: Flow<Any?> =
            when (val result = d as Resource<*>) {
                is ResourceSuccess<*> -> {
                    val userId = result.data as String
                    val provider = owner as UserRepositoryProvider
                    val userRepository = provider.userRepository as UserRepository
                    val dataSource = userRepository.userLocalDataSource as UserSoundRepository
                    // LoadUserDocument runs with the user's local data source and id, and flowOn
                    // keeps that work on Dispatchers.IO.
                    i_2.G0(j_2.m<Resource<Boolean>> { LoadUserDocument(dataSource, userId)(this) }).flowOn(Dispatchers.IO)
                }
                else -> emptyFlow()
            }
        c1.emitAll(flow)
    }

    // Emits the result of the captured single-argument transform.
    private suspend fun collectWithFlow(c1: FlowCollector<Any?>, d: Any?) {
        // This cast does not check the function's parameter types, so a wrong owner may only fail
        // when the transform is invoked.
        val transform = owner as suspend (Any?) -> Any?
        c1.emit(transform(d))
    }

    // Emits the result of the captured two-argument transform applied to the first two values.
    private suspend fun collectCombined(c1: FlowCollector<Any?>, d: Any?) {
        // An array with fewer than two elements throws an index exception, and any extra elements
        // are ignored.
        val values = d as Array<Any?>
        val transform = owner as suspend (Any?, Any?) -> Any?
        c1.emit(transform(values[0], values[1]))
    }
}
