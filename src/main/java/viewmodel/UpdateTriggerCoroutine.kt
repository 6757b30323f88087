package viewmodel

import app.dashboard.HomeViewModel
import app.dashboard.findMatchingItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import triggers.TriggerItem

/** Removing one trigger chip from a row: the row's trigger with that title is handed to the view model. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UpdateTriggerCoroutine(
    item: TriggerItem,
    viewModel: HomeViewModel,
    fromChart: Boolean,
    trigger: String,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.findMatchingItem(item, trigger, fromChart)
}
