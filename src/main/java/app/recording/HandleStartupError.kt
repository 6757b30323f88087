/*
 * Handles a startup failure by calling the service's stopAfterStartupError.
 */
package app.recording

import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.handleStartupError(error: Exception) {
    stopAfterStartupError()
}
