package notifications;

import com.google.firebase.firestore.FirebaseFirestore;

public final class UserSoundsStore extends r2.g_2 implements Wrapper {

    public final jc.b_2 soundsCollection;

    public UserSoundsStore() {
        super(6);
        // Collection reference is resolved once, in the constructor, and kept for reuse.
        jc.b_2 collectionRef = FirebaseFirestore.getInstance().a(
                "user_sounds"
        );
        this.soundsCollection = collectionRef;
    }
}
