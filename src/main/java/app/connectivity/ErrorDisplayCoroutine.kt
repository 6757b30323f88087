/*
 * Passes a Result<Unit> to the BottomNav's errorsHandler.
 */
package app.connectivity

import app.result.Result

suspend fun BottomNav.ErrorDisplayCoroutine(state: Result<Unit>) {
    errorsHandler.handle(state)
}
