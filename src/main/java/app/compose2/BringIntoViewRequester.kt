package app.compose2

import s0.Rect

/**
 * Asks the views holding a composable to scroll so that the given rectangle (local to it) shows.
 */
interface BringIntoViewRequester {
    suspend fun bringIntoView(rect: Rect)
}
