/*
 * Builds the remote handles the account tasks depend on. Two Retrofit services are created from
 * the shared ApiHelper on separate base URLs, and the Firestore user_sounds collection is opened.
 * The Set*Task classes in this package reach that collection directly through soundsCollection and
 * write per-user documents keyed by getUserId().
 */
package app.account;

import android.util.Log;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import app.display.Checks;
import network.ApiHelper;
import runtime.AppComponent;


public final class UserSoundRepository extends base.BaseRepository implements SoundRepositoryContract {
    public final DeviceService deviceService;
    /**
     * Public so the coroutine tasks can write to it directly; each task addresses one document per
     * user within it.
     */
    public final CollectionReference soundsCollection;
    public final UserService userService;

    public UserSoundRepository(ApiHelper helper) {
        super(6);
        Checks.checkParameter(helper, "helper");
        // Each service gets its own base URL, so devices and user calls go to different hosts
        // through the same helper.
        this.deviceService = (DeviceService) AppComponent.buildApi(helper, "https://api.service.example").create(DeviceService.class);
        this.userService = (UserService) AppComponent.buildApi(helper, "https://gateway.service.example").create(UserService.class);
        this.soundsCollection = FirebaseFirestore.getInstance().collection("user_sounds");
        FirebaseStorage.getInstance();
    }

    /** The user_sounds collection, as the document tasks name it. */
    public final CollectionReference getFireStore() {
        return this.soundsCollection;
    }
}
