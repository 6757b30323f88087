/*
 * Starts cough detection by running the detection use case with the loading input.
 */
package app.recording

import app.sample.CoughsLoading
import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.startCoughDetection() {
    detectCoughsUseCase.execute(CoughsLoading.INSTANCE)
}
