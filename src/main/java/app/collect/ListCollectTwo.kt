/*
 * Same as the other collectors except the ListCollector gets 2; a fresh list is made per call.
 */
package app.collect

import m0.t_2

class ListCollectTwo(private val owner: PageHolder, private val store: t_2) {

    suspend fun collectInto() {
        val data: MutableList<Any> = ArrayList()
        // Fails with ClassCastException when owner is not a FlowHolder.
        val typedOwner = owner as FlowHolder
        val f = typedOwner.flow
        f.l(ListCollector(data, store, 2))
    }
}
