package app.dashboard

import app.display.Checks
import app.result.Result
import app.result.ResultError
import app.trigger.ListItem
import logging.DebugLog
import kotlinx.coroutines.flow.FlowCollector

/** Concatenates both event lists and logs the resulting size. */
internal fun mergeEvents(
    local: List<ListItem>,
    persisted: List<ListItem>,
): List<ListItem> {
    // Local items come first, then persisted ones; duplicates are kept, so 2 and 3 items give 5.
    val merged = local.toMutableList()
    merged.addAll(persisted)
    DebugLog.log(HomeViewModel.TAG, "currentEvents events = ${merged.size}", false)
    return merged
}

/** Logs the failure and emits it as an error result. */
internal suspend fun reportMergeError(
    collector: FlowCollector<Result>,
    throwable: Throwable,
) {
    // Logging comes before emit, so the failure is recorded even if emitting throws.
    DebugLog.logError(collector, Checks.errorMessage(throwable))
    collector.emit(ResultError(throwable))
}
