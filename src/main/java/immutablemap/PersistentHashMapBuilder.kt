/*
 * Mutable map over a trie of TrieNode, started from a snapshot's root and size. Each put or remove
 * replaces root with what the node call returns, passing this builder so the node call can record
 * the displaced value in oldValue and, as remove(key, value) relies on, change size. build()
 * freezes the current root into a snapshot and reuses the cached one when nothing replaced the
 * root.
 */
package immutablemap

import counter.IntersectionCounter
import token.OwnershipToken

class PersistentHashMapBuilder<K, V>(
    map: PersistentHashMapSnapshot<K, V>,
) : AbstractMutableMap<K, V>() {
    var snapshot: PersistentHashMapSnapshot<K, V> = map
    /**
     * Holds the value a put or remove displaced; it is set to null before each node call and read
     * right after it.
     */
    var oldValue: Any? = null
    var root: TrieNode<K, V>
    /**
     * Replaced with a new token in build() whenever a new snapshot is published.
     */
    var ownership: OwnershipToken = OwnershipToken(23)
    /**
     * Incremented only by updateSize, so it changes only when the size changes.
     */
    var modCount: Int = 0
    override var size: Int = 0
        private set

    init {
        root = snapshot.root
        size = snapshot.size
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = (entryView() as MutableSet<MutableMap.MutableEntry<K, V>>)

    fun entryView(): MutableSet<Map.Entry<K, V>> {
        return PersistentHashMapView(0, this)
    }

    fun keyView(): MutableSet<K> {
        return PersistentHashMapView(1, this)
    }

    override val keys: MutableSet<K>
        get() = keyView()

    override val values: MutableCollection<V>
        get() {
            return ValuesView(this)
        }

    override fun clear() {
        root = TrieNode.Companion.EMPTY as TrieNode<K, V>
        updateSize(0)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key?.hashCode() ?: 0, key, 0)
    }

    override fun get(key: K): V? {
        return root.get(key?.hashCode() ?: 0, key, 0)
    }

    override fun put(key: K, value: V): V? {
        // Cleared first so a put that adds a new key returns null rather than a value left over
        // from an earlier call.
        oldValue = null
        root = root.put(key?.hashCode() ?: 0, key, value, 0, this)
        @Suppress("UNCHECKED_CAST")
        return oldValue as V?
    }

    override fun putAll(from: Map<out K, V>) {
        @Suppress("UNCHECKED_CAST")
        val fromAsBuilder: PersistentHashMapBuilder<K, V>? =
            from as? PersistentHashMapBuilder<K, V>

        // A snapshot is merged directly; a builder is first frozen with build(), which may give
        // that builder a new ownership token.
        val fromAsSnapshot: PersistentHashMapSnapshot<K, V>? =
            (from as? PersistentHashMapSnapshot<K, V>) ?: (fromAsBuilder?.build())

        if (fromAsSnapshot != null) {
            // counts the keys found in both maps
            val intersectionCounter = IntersectionCounter()
            val oldSize = size
            root = root.putAll(fromAsSnapshot.root, 0, intersectionCounter, this)
            // Example: 5 keys here, 4 in from and 2 shared gives 5 + 4 - 2 = 7.
            val newSize = oldSize + fromAsSnapshot.size - intersectionCounter.count
            // When every incoming key already existed, the size stays the same and modCount is
            // left unchanged.
            if (oldSize != newSize) {
                updateSize(newSize)
            }
        } else {
            // Any other Map falls back to putting its entries one by one.
            super.putAll(from)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: K): V? {
        oldValue = null
        // A null result means the trie became empty, so the shared EMPTY node is used instead.
        root = root.remove(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldValue as V?
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.removeWithValue(key?.hashCode() ?: 0, key, value, 0, this)
            ?: TrieNode.EMPTY as TrieNode<K, V>
        // Success is judged only by size changing during the node call, so an absent key or a
        // different mapped value returns false.
        return oldSize != size
    }

    fun build(): PersistentHashMapSnapshot<K, V> {
        // Identity check: if no mutation replaced the root, the cached snapshot is returned again
        // and the ownership token is kept.
        val newSnapshot = if (root !== snapshot.root) {
            ownership = OwnershipToken(23)
            PersistentHashMapSnapshot(this.root, this.size)
        } else {
            this.snapshot
        }
        this.snapshot = newSnapshot
        return newSnapshot
    }

    fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

}
