/*
 * Forwards a bring-into-view request to each registered handler whose layout provider is attached,
 * skipping the rest. The handler-local rectangle is shifted by the provider's root offset and
 * passed to the target view's requestRectangleOnScreen. The target is the handler's parent, or its
 * default parent when none is set.
 */
package app.compose2

import android.graphics.Rect
import e0.MutableVector
import s0.Offset
import s0.Rect as ComposeRect

internal class BringIntoViewManager : BringIntoViewRequester {
    @JvmField val handlers = MutableVector<ParentLocalConsumer>(arrayOfNulls(16))

    override suspend fun bringIntoView(rect: ComposeRect) {
        // Reads the vector's size and backing array once; slots past size are unused, so the loop
        // stops at size.
        val size = handlers.size
        val content = handlers.content
        for (i in 0 until size) {
            val handler = content[i] as ParentLocalConsumer
            val target = handler.parent ?: handler.defaultParent
            val layoutCoordinates = handler.provider?.takeIf { it.isAttached }
            if (layoutCoordinates != null) {
                val boundsProvider: () -> ComposeRect? = { rect }
                // The bounds are local to the handler, so they are moved into root coordinates.
                val globalOffset = layoutCoordinates.localToRoot(Offset.Zero)
                val bounds = boundsProvider()
                if (bounds != null) {
                    val correctedRect = bounds.translate(globalOffset)
                    // Example: a rect with left 10 and a root offset with x 40 gives an on-screen
                    // left of 50. The false argument asks for a non-immediate scroll.
                    target.view.requestRectangleOnScreen(
                        Rect(
                            correctedRect.left.toInt(),
                            correctedRect.top.toInt(),
                            correctedRect.right.toInt(),
                            correctedRect.bottom.toInt()
                        ), false
                    )
                }
            }
        }
    }
}
