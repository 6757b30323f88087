// The default kind reads kotlinx.coroutines' flow internals (SafeCollector, ScopeCoroutine).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.coughtracker.R
import com.google.firebase.auth.FirebaseAuth
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment
import dates.format
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import app.ui.listeners.ClickListener
import logging.logError
import app.trigger.TriggerAdapter
import triggers.TriggerItem
import ui.ChartFragment
import viewmodel.UpdateTriggerCoroutine

// Each kind selects one lambda body; target is the value that body captured.
class LambdaDispatcher(val target: Any?, val kind: Int) :
    Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * Kind 10 launches the trigger update on a HomeChartFragment's view model with the flag true.
     * Every other kind reads target as a ChartFragment and passes false, so target must match the
     * kind or the cast throws.
     */
    fun handleTrigger(trigger: String, item: TriggerItem) {
        when (kind) {
            10 -> {
                val fragment = target as HomeChartFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = UpdateTriggerCoroutine(item, viewModel, true, trigger, null))
            }
            else -> {
                val fragment = target as ChartFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = UpdateTriggerCoroutine(item, viewModel, false, trigger, null))
            }
        }
    }

    /**
     * The types of both arguments depend on kind, and each branch casts them, so a mismatch throws
     * ClassCastException. Branches that return Unit run only for their side effects.
     */
    override operator fun invoke(obj: Any?, obj2: Any?): Any? {
        when (kind) {
            9 -> {
                val curr = obj as Calendar
                val next = obj2 as Calendar?
                val patterns = target as Pair<*, *>
                // Formats the span as "start - end" using the first pattern. When next is null,
                // the second pair value stands in as the end text.
                val text = "${curr.format(patterns.first as String)} - " +
                    (if (next != null) next.format(patterns.first as String) else patterns.second as String)
                // The result is lowercased with the device's default locale, so the output varies
                // with that locale.
                return text.lowercase(Locale.getDefault())
            }

            10, 11 -> {
                handleTrigger(obj as String, obj2 as TriggerItem)
                return Unit
            }

            12 -> {
                // position must be a valid index into the adapter's currentList, and a Long input
                // is truncated by toInt.
                val position = (obj as Number).toInt()
                val isChecked = obj2 as Boolean
                val adapter = target as TriggerAdapter
                adapter.onCheckedChange(isChecked, adapter.currentList[position])
                return Unit
            }

            13 -> {
                val activity = obj as Activity
                val rootView = obj2 as ViewGroup
                val fragment = target as WelcomeFragment
                // Any failure, including a missing view that hits !!, is logged against the
                // fragment, and the call still returns Unit.
                try {
                    // The separator shows only when no Firebase user is signed in, and the back
                    // view shows only when one is.
                    val noUser = FirebaseAuth.getInstance().currentUser == null
                    rootView.findViewById<View>(R.id.llOrAnonSeparatorLayout)!!.visibility =
                        if (noUser) View.VISIBLE else View.GONE
                    rootView.findViewById<View>(R.id.ivWelcomeBack)!!.apply {
                        visibility = if (noUser) View.GONE else View.VISIBLE
                        setOnClickListener(ClickListener(activity, 18))
                    }
                } catch (e: Exception) {
                    fragment.logError(e)
                }
                return Unit
            }

            else -> {
                // Acts as one step of a fold over the emitting coroutine's context: count carries
                // the tally so far and goes up by one for each element that matches the
                // collector's context.
                var count = (obj as Number).toInt()
                val element = obj2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var current: Job? = element as Job
                    // Walks up through scope coroutines to the job that emitted.
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        current = current.parent
                    }
                    // Throws when the nearest non-scope job differs from the collecting job. For
                    // example, if collectJob is null and every ancestor is a ScopeCoroutine, the
                    // walk ends at null, so nothing is thrown and nothing is counted.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A Job adds to the tally only when collectContext holds a Job too.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing element poisons the tally, because later increments stay far
                    // below zero: two more matches give Int.MIN_VALUE + 2.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
