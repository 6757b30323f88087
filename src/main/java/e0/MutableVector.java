package e0;

/**
 * A growable array (Compose runtime's MutableVector): content holds the items in its first size
 * slots.
 */
public final class MutableVector<T> {
    public T[] content;
    public int size;

    public MutableVector(T[] content) {
        this.content = content;
    }

    /**
     * Removes the first item equal to the given one; false when there is none.
     */
    public boolean remove(T item) {
        for (int i = 0; i < size; i++) {
            if (content[i] == null ? item == null : content[i].equals(item)) {
                System.arraycopy(content, i + 1, content, i, size - i - 1);
                content[--size] = null;
                return true;
            }
        }
        return false;
    }
}
