/*
 * Runs the walker over the view only when it is a ViewGroup; any other view is skipped.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewGroupTraversal(
    private val view: View,
    private val walker: ViewTreeWalker
) {
    suspend fun run() {
        if (view is ViewGroup) {
            walker.walk(view)
        }
    }
}
