package n6

import android.util.Log
import app.result.Outcome
import app.result.ResourceError
import kotlin.coroutines.cancellation.CancellationException

object Helpers {
    /** Runs a remote call; an exception other than cancellation becomes a ResourceError instead of propagating. */
    suspend fun safeCall(source: Any, call: suspend () -> Outcome): Outcome = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(source.javaClass.simpleName, e.toString(), e)
        ResourceError<Any?>(e)
    }
}
