package home

import androidx.lifecycle.asFlow
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Launched with the chart's view: keeps the chart's empty-triggers block in step with the view model. */
class HomeChartStateCollector(private val fragment: HomeChartFragment, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            fragment.viewModel.showEmptyState.asFlow().collect { fragment.updateEmptyState(it) }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
