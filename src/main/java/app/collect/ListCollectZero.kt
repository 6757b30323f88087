/*
 * Passes the owner's flow a ListCollector over a new empty list, the store and 0.
 */
package app.collect

import m0.t_2

class ListCollectZero(private val owner: PageHolder, private val store: t_2) {

    suspend fun collectInto() {
        val data: MutableList<Any> = ArrayList()
        // The cast throws ClassCastException for any owner that is not a FlowHolder.
        val typedOwner = owner as FlowHolder
        val f = typedOwner.flow
        f.l(ListCollector(data, store, 0))
    }
}
