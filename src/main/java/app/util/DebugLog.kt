/*
 * Both methods delegate to Resource.toResult, so toResource returns the same Result as toResult.
 */
package app.util

import app.result.Resource
import app.result.Result
import app.result.toResult

/** Turns data-call outcomes into screen results. */
object DebugLog {
    @JvmStatic
    fun toResult(resource: Resource<*>): Result = resource.toResult()

    @JvmStatic
    fun toResource(resource: Resource<*>): Result = resource.toResult()
}
