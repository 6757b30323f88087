/*
 * Walks a read-only range of an IndexedStore, passing each position through the store's mapIndex
 * before reading its items array, and rejects removal.
 */
package app.flow;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexIterator implements Iterator, KMappedMarker {
    public final int size;
    public final IndexedStore owner;
    public int index;

    public IndexIterator(int startIndex, int endIndex, IndexedStore indexedStore) {
        // endIndex is exclusive, because hasNext stops once index reaches it.
        this.size = endIndex;
        this.owner = indexedStore;
        this.index = startIndex;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {

        if (!hasNext()) {
            return null;
        }
        IndexedStore indexedStore = this.owner;
        // Post-increment maps the current position and then advances it; for example, starting at
        // 2, the first call maps 2 and leaves index at 3.
        return indexedStore.items[indexedStore.mapIndex(this.index++)];
    }
}
