// Stand-in for the database SDK's (not served) existence filter that a watch stream reports for a
// target (firestore.remote.ExistenceFilterWatchChange): how many documents the server holds for it.
package g;

public final class h_2 {
    public final int count;

    public h_2(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "ExistenceFilter{count=" + count + '}';
    }
}
