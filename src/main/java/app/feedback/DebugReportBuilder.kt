/*
 * Sets the parent's actionQueue to ReportDismissed first. It then builds a text of
 * newline-prefixed lines (user id, app version, device model, SDK level, notification-enabled
 * flag) and publishes it on the same actionQueue as ResultSuccess. The scope and completion
 * arguments are unused.
 */
package app.feedback

import account.getCurrentUser
import android.os.Build
import app.result.ReportDismissed
import app.result.ResourceSuccess
import app.result.ResultSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a debug report and publishes it through the parent's action queue.
 */
internal class DebugReportBuilder(
    private val parent: ConnectivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parent.actionQueue.value = ReportDismissed
        val report = StringBuilder()
        // retrieve account ID
        val accountResult = getCurrentUser(parent.userRepository)
        // Any non-success result, or success with null data, gives a null accountId, and the
        // template then writes "UserId: null".
        when (accountResult) {
            is ResourceSuccess -> accountResult.data?.userId
            else -> null
        }.let { accountId -> report.append("\nUserId: $accountId") }

        report.append("\nApp version: acm1.7.5(0)")
            .append("\nDevice model: ${Build.MODEL}")
            .append("\nOS version: Android ${Build.VERSION.SDK_INT}")
            .append("\nNotification permission: ${parent.notificationManager.isNotificationsEnabled()}")

        // This replaces ReportDismissed, so observers of actionQueue see the dismissal before the
        // finished report.
        parent.actionQueue.value = ResultSuccess(report.toString())
    }
}
