/*
 * Walks a trie depth-first and yields the data slots of every node. path holds one
 * TrieNodeIterator per level, and currentIndex names the level whose iterator supplies the next
 * element. In each node buffer, the data slots come first and the child node references follow; at
 * level 6 the whole child buffer is treated as data. The constructor positions the walk on the
 * first element, and every next() returns that element and then calls prepareNext() to find the
 * following one.
 */
package immutablemap

internal abstract class TrieNodeBaseIterator<K, V>(
    node: TrieNode<K, V>,
    val path: Array<TrieNodeIterator<K, V>>,
) : Iterator<Any?> {
    private var currentIndex = 0
    private var hasNextValue = true

    init {
        val buffer = node.buffer
        // Two data slots per set bit: a bitmap with 3 bits set gives 6 slots, and any later buffer
        // entries are child nodes.
        val nBuffer = node.bitmap.countOneBits() * 2
        path[0].reset(buffer, nBuffer)
        currentIndex = 0
        prepareNext()
    }

    /**
     * Leaves currentIndex at a level with a pending data slot, or clears hasNextValue once every
     * level is exhausted.
     */
    private fun prepareNext() {
        var number = currentIndex
        var nextIterator = path[number]
        // Fast path: the current level still has data to yield.
        if (nextIterator.index < nextIterator.bufferSize) {
            return
        }
        while (number >= 0) {
            var found = findNextIndex(number)
            if (found == -1) {
                nextIterator = path[number]
                // step to the next child node and look there
                if (nextIterator.index < nextIterator.buffer.size) {
                    nextIterator.index++
                    found = findNextIndex(number)
                }
            }
            if (found != -1) {
                this.currentIndex = found
                return
            }
            // Moving up one level, the parent's index is advanced past the child that was just
            // exhausted.
            if (number > 0) {
                nextIterator = path[number - 1]
                nextIterator.index++
            }
            nextIterator = this.path[number]
            // The exhausted level is reset to the empty buffer so it keeps no stale node.
            nextIterator.reset(TrieNode.EMPTY.buffer, 0)
            number--
        }
        this.hasNextValue = false
    }

    /**
     * Returns the level at or below index that has a pending data slot, descending recursively
     * into the child at the current slot once the data slots are used up; returns -1 when this
     * level has neither.
     */
    private fun findNextIndex(index: Int): Int {
        val pathIndex = this.path[index]
        val indexInBuffer = pathIndex.index
        return if (indexInBuffer < pathIndex.bufferSize) {
            index
        } else if (indexInBuffer < pathIndex.buffer.size) {
            val nextNode = pathIndex.buffer[indexInBuffer] as TrieNode<K, V>
            // on the deepest level the whole buffer of the node holds data
            if (index == 6) {
                // path must hold at least eight iterators here, since level 6 writes path[7].
                val nextIterator = path[index + 1]
                val nextBuffer = nextNode.buffer
                nextIterator.reset(nextBuffer, nextBuffer.size)
            } else {
                val nextIterator = path[index + 1]
                val nextBuffer = nextNode.buffer
                val nBuffer = nextNode.bitmap.countOneBits() * 2
                nextIterator.reset(nextBuffer, nBuffer)
            }
            val nextPathIndex = index + 1
            // The child's walk starts at its first slot.
            path[nextPathIndex].index = 0
            findNextIndex(nextPathIndex)
        } else {
            -1
        }
    }

    final override fun hasNext(): Boolean {
        return this.hasNextValue
    }

    override fun next(): Any? {
        if (!hasNextValue) {
            throw NoSuchElementException()
        }
        // The element is read before prepareNext runs, so the caller receives the pending element
        // and not the following one.
        val element: Any? = path[currentIndex].next()
        prepareNext()
        return element
    }
}
