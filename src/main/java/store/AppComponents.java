package store;

import com.google.firebase.firestore.SetOptions;

/** Shared constants of the user-document tasks. */
public final class AppComponents {
    /** Writes change only the fields given and keep the others. */
    public static final SetOptions MERGE = SetOptions.merge();

    private AppComponents() {
    }
}
