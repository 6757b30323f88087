package com.dradavia.presentation.compound.renlevik

/**
 * Marks the steps of building the switcher's pages; nothing is recorded.
 */
object SwitcherTrace {
    fun checkpoint() {}
}
