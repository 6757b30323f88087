// Stand-in for the database SDK's (not served) base of the changes its watch stream reports
// (firestore.remote.DocumentChange, ExistenceFilterWatchChange); written from those subclasses.
package x1;

public abstract class a_2 {
    protected a_2(Object unused) {
    }
}
