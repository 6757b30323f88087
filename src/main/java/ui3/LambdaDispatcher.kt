package ui3

import actions.DeferredAction
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import com.coughtracker.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment
import common.DeferredRunnable
import dates.format
import errors.Unreachable
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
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

    fun composeContent(composer: Composer, changed: Int) {
        when (kind) {
            3 -> {
                // changed and 11 equal to 2 means no input changed, so the group is skipped while
                // the composer skips; changed = 6 gives 6 and 11 = 2.
                if (((changed and 11) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (target as Function3<Modifier, Composer, Int, Any?>).invoke(Modifier, composer, 54)
                }
            }
            4 -> {
                // This kind only expects the skippable case; any other input fails with target.
                if (((changed and 11) xor 2) != 0 || !composer.skipping) {
                    Unreachable.fail(target)
                }
                composer.skipToGroupEnd()
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as androidx.compose.ui.platform.a_2).a(composer, 8)
                }
            }
        }
    }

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

    fun computeOffset(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        return when (kind) {
            0 -> {
                val alignment = target as BiasAlignment.Vertical
                val height = size.height
                // Maps bias from -1..1 to 0..height; for height 100, bias 0 gives y = 50 and bias
                // 1 gives y = 100.
                IntOffset(0, ((1 + alignment.bias) * (height / 2.0f)).roundToInt())
            }
            // Aligning zero-size content inside size yields the anchor point itself.
            1 -> (target as BiasAlignment).align(IntSize.Zero, size, layoutDirection)
            else -> IntOffset((target as BiasAlignment.Horizontal).align(0, size.width, layoutDirection), 0)
        }
    }

    override operator fun invoke(obj: Any?, obj2: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                return computeOffset(obj as IntSize, obj2 as LayoutDirection)
            }

            3, 4, 7 -> {
                composeContent(obj as Composer, (obj2 as Number).toInt())
                return Unit
            }

            5 -> {
                val applied = obj as Set<*>
                val observer = target as SnapshotStateObserver
                // Retries until compareAndSet succeeds, so a concurrent notification is never
                // overwritten. One pending set is stored bare and a second turns it into a list.
                while (true) {
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    val new: Any = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> listOf(applied) + (old as Collection<*>)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    if (pending.compareAndSet(old, new)) {
                        // The executor is asked to run only when drainChanges returns true.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor(DeferredAction(observer, 3))
                        }
                        return Unit
                    }
                }
            }

            6 -> {
                val acc = obj as Modifier
                var element: Modifier = obj2 as Modifier.Element
                // Composed elements are materialized with target's composer before chaining; other
                // elements are appended as they are.
                if (element is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    element = composer.materialize(factory(Modifier, composer, 0))
                }
                return acc.then(element)
            }

            8 -> {
                val integer = obj2 as Int?
                val list = target as List<*>
                val task = DeferredRunnable(21, integer, list)
                // Any exception from execute drops the task, and the call still returns Unit.
                try {
                    FacebookSdk.getExecutor().execute(task)
                } catch (e: Exception) {
                    // A rejected task is dropped.
                }
                return Unit
            }

            9 -> {
                val curr = obj as Calendar
                val next = obj2 as Calendar?
                val patterns = target as Pair<*, *>
                // Both dates use the first pattern. With no next date, the second value closes the
                // range, giving "<curr> - <second>", lowercased in the default locale.
                val text = "${curr.format(patterns.first as String)} - " +
                    (if (next != null) next.format(patterns.first as String) else patterns.second as String)
                return text.lowercase(Locale.getDefault())
            }

            10, 11 -> {
                handleTrigger(obj as String, obj2 as TriggerItem)
                return Unit
            }

            12 -> {
                val position = (obj as Number).toInt()
                val isChecked = obj2 as Boolean
                val adapter = target as TriggerAdapter
                // position must index currentList, or an IndexOutOfBoundsException is thrown.
                adapter.onCheckedChange(isChecked, adapter.currentList[position])
                return Unit
            }

            13 -> {
                val activity = obj as Activity
                val rootView = obj2 as ViewGroup
                val fragment = target as WelcomeFragment
                try {
                    // The separator shows only with no signed-in user, and the back view only with
                    // one. Failures are logged and swallowed.
                    val noUser = FirebaseAuth.getInstance().currentUser == null
                    rootView.findViewById<View>(R.id.llOrAnonSeparatorLayout).visibility =
                        if (noUser) View.VISIBLE else View.GONE
                    rootView.findViewById<View>(R.id.ivWelcomeBack).apply {
                        visibility = if (noUser) View.GONE else View.VISIBLE
                        setOnClickListener(ClickListener(activity, 18))
                    }
                } catch (e: Exception) {
                    fragment.logError(e)
                }
                return Unit
            }

            else -> {
                // Counts context elements that match the collector's. Int.MIN_VALUE keeps the
                // total negative through any later increments, so one mismatch stays visible.
                var count = (obj as Number).toInt()
                val element = obj2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // A Job matches when the emission traces back to the collector's job, since emit
                // may run inside scope coroutines.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var current: Job? = element as Job
                    // Walks up through scope coroutines to the job that emitted.
                    while (current != null) {
                        // Stops at the collector's job or at the first job that is not a scope
                        // coroutine.
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        current = current.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // With no Job in the collector's context, a passing Job adds nothing to the
                    // count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
