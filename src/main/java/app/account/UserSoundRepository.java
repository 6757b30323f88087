package app.account;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.firestore.FirebaseFirestore;

import app.display.Checks;
import appcore.AppInstance;
import appcore.AppOptions;
import network.ApiHelper;
import runtime.AppComponent;
import store.DocumentCollection;

import java.io.UnsupportedEncodingException;

/**
 * Device calls go to one host and user calls go to the gateway host.
 */
public final class UserSoundRepository extends base.BaseRepository implements SoundRepositoryContract {
    public final DeviceService deviceService;
    public final DocumentCollection soundsCollection;
    public final UserService userService;

    public UserSoundRepository(ApiHelper helper) {
        super(6);
        Checks.checkParameter(helper, "helper");
        this.deviceService = (DeviceService) AppComponent.buildApi(helper, "https://api.service.example").create(DeviceService.class);
        this.userService = (UserService) AppComponent.buildApi(helper, "https://gateway.service.example").create(UserService.class);
        this.soundsCollection = FirebaseFirestore.getInstance().collection("user_sounds");
        AppInstance app = AppInstance.getDefault();
        // Both checks pass the constant true, so neither can throw.
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
        // The app must be alive before its options are read.
        app.ensureAlive();
        AppOptions options = app.options;
        String bucket = options.storageBucket;
        // Sets up storage for the configured bucket, or without one when none is set.
        if (bucket == null) {
            com.google.firebase.storage.a_2.a(app, null);
        } else {
            try {
                // Keeps the checked exception reachable for the handler below.
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                app.ensureAlive();
                com.google.firebase.storage.a_2.a(app, Checks.parseStorageUri("gs://" + options.storageBucket));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:".concat(bucket), e);
                // A bucket that cannot be parsed makes the whole constructor fail with
                // IllegalArgumentException.
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
    }
}
