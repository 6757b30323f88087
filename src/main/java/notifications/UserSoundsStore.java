/*
 * Repository whose constructor passes 6 to its base and opens the Firestore collection named
 * user_sounds, keeping it in a final field.
 */
package notifications;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class UserSoundsStore extends base.BaseRepository implements NotificationsDataSource {

    public final CollectionReference fireStoreUserCollection;

    public UserSoundsStore() {
        super(6);
        // FirebaseFirestore.getInstance uses the default Firebase app, so Firebase must be
        // initialized before this store is constructed.
        CollectionReference collectionRef = FirebaseFirestore.getInstance().collection(
                "user_sounds"
        );
        this.fireStoreUserCollection = collectionRef;
    }
}
