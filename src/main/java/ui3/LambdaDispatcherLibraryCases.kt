// The library-internal cases of LambdaDispatcher (Compose runtime/ui and Facebook SDK lambdas that
// the build merged into it), moved here verbatim: no caller constructs kinds 0-8. Held back:
// Compose is not in the build.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui3

import actions.DeferredAction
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
import com.facebook.FacebookSdk
import common.DeferredRunnable
import errors.Unreachable
import kotlin.math.roundToInt

fun LambdaDispatcher.composeContent(composer: Composer, changed: Int) {
    when (kind) {
        3 -> {
            // Skips only when the change bits masked by 11 equal exactly 2 and the composer allows
            // skipping: changed 6 gives 6 and 11 = 2, so it skips, while changed 3 gives 3 and
            // runs the target.
            if (((changed and 11) xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The target is called with the empty Modifier and a fixed changed value of 54,
                // whatever changed was passed in.
                @Suppress("UNCHECKED_CAST")
                (target as Function3<Modifier, Composer, Int, Any?>).invoke(Modifier, composer, 54)
            }
        }
        4 -> {
            // Kind 4 only skips. Any call where kind 3 would run its target goes to
            // Unreachable.fail with the target instead.
            if (((changed and 11) xor 2) != 0 || !composer.skipping) {
                Unreachable.fail(target)
            }
            composer.skipToGroupEnd()
        }
        else -> {
            // The same test as kind 3, written as an equality instead of an xor.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (target as androidx.compose.ui.platform.a_2).a(composer, 8)
            }
        }
    }
}

/**
 * Places content of the given size by the bias alignment held in target: kind 0 vertically, kind 1
 * in both axes against a zero-size space, any other kind horizontally.
 */
fun LambdaDispatcher.computeOffset(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
    return when (kind) {
        0 -> {
            val alignment = target as BiasAlignment.Vertical
            val height = size.height
            // Bias runs from -1 at the top to 1 at the bottom: bias 0 with height 100 gives (1 +
            // 0) * 50 = 50.
            IntOffset(0, ((1 + alignment.bias) * (height / 2.0f)).roundToInt())
        }
        1 -> (target as BiasAlignment).align(IntSize.Zero, size, layoutDirection)
        else -> IntOffset((target as BiasAlignment.Horizontal).align(0, size.width, layoutDirection), 0)
    }
}

/**
 * Casts the two untyped lambda arguments to each kind's types. Returns null for any kind no case
 * matches.
 */
fun LambdaDispatcher.invokeLibraryCase(obj: Any?, obj2: Any?): Any? {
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
            // Merges the applied set into the observer's pending changes by compare-and-set, and
            // redoes the whole step when another thread changed them in between. Null becomes the
            // set itself, one set becomes a list of two, and a list grows by one.
            while (true) {
                val pending = observer.pendingChanges
                val old = pending.get()
                val new: Any = when (old) {
                    null -> applied
                    is Set<*> -> listOf(old, applied)
                    is List<*> -> (old as Collection<*>) + listOf(applied)
                    else -> composeRuntimeError("Unexpected notification")
                }
                if (pending.compareAndSet(old, new)) {
                    // A deferred action goes to the observer's executor only when draining reports
                    // changes.
                    if (observer.drainChanges()) {
                        observer.onChangedExecutor(DeferredAction(observer, 3))
                    }
                    return Unit
                }
            }
        }

        // Folds one element onto the accumulated modifier. A composed element is first built with
        // the composer in target and materialized, so the built modifier takes its place in the
        // chain.
        6 -> {
            val acc = obj as Modifier
            var element: Modifier = obj2 as Modifier.Element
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
            // Kind 21 of DeferredRunnable carries the nullable int argument and the list held in
            // target.
            val task = DeferredRunnable(21, integer, list)
            try {
                FacebookSdk.getExecutor().execute(task)
            } catch (e: Exception) {
                // A rejected task is dropped.
            }
            return Unit
        }
    }
    return null
}
