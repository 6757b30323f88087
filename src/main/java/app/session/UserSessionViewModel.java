package app.session;

import androidx.lifecycle.d1_2;

import com.google.firebase.auth.FirebaseAuth;

import app.display.Checks;
import app.livedata.ObserverAwareLiveData;
import app.network.ConnectivityManager2;
import app.user.UserRepository;
import authuser.FirebaseUserHandle;
import flow.BaseViewModel;
import parcel.UserProfile;

public final class UserSessionViewModel extends BaseViewModel {
    public final UserRepository userRepository;

    public final d1_2 currentUser;

    public final ObserverAwareLiveData eventQueue;

    /**
     * Reads the signed-in user's id once, at construction. Later sign-ins or sign-outs do not
     * update currentUser from here.
     */
    public UserSessionViewModel(ConnectivityManager2 connectivityManager, UserRepository userRepository) {
        super(connectivityManager);
        Checks.checkNotNullParameter(connectivityManager, "connectivityManager");
        Checks.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Checks.checkNotNullExpressionValue(instance, "getInstance()");
        this.currentUser = new d1_2();
        this.eventQueue = new ObserverAwareLiveData();
        FirebaseUserHandle firebaseUser = instance.f;
        // No signed-in user gives a null id, and null is still passed to k. A signed-in handle is
        // cast to UserProfile, so any other handle type throws ClassCastException.
        String userId = firebaseUser != null ? ((UserProfile) firebaseUser).info.id : null;
        d1_2 liveUser = this.currentUser;
        liveUser.k(userId);
    }
}
