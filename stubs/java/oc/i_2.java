// Stand-in for the database SDK's (not served) document key: the document's path, e.g.
// "users/abc" (firestore.remote.DocumentChange compares keys with equals).
package oc;

public final class i_2 {
    public final String path;

    public i_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && path.equals(((i_2) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
