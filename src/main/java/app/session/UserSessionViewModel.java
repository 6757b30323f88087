package app.session;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;

import app.display.Checks;
import app.livedata.ObserverAwareLiveData;
import app.network.ConnectivityManager2;
import app.user.UserRepository;
import com.google.firebase.auth.FirebaseUser;
import flow.BaseViewModel;

public final class UserSessionViewModel extends BaseViewModel {
    public final UserRepository userRepository;

    public final MutableLiveData currentUser;

    public final ObserverAwareLiveData eventQueue;

    /**
     * Reads the signed-in user's name once, at construction. Later sign-ins or sign-outs do not
     * update currentUser from here.
     */
    public UserSessionViewModel(ConnectivityManager2 connectivityManager, UserRepository userRepository) {
        super(connectivityManager);
        Checks.checkNotNullParameter(connectivityManager, "connectivityManager");
        Checks.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Checks.checkNotNullExpressionValue(instance, "getInstance()");
        this.currentUser = new MutableLiveData();
        this.eventQueue = new ObserverAwareLiveData();
        FirebaseUser firebaseUser = instance.getCurrentUser();
        // No signed-in user gives a null name, and null is still posted.
        String userId = firebaseUser != null ? firebaseUser.getDisplayName() : null;
        MutableLiveData liveUser = this.currentUser;
        liveUser.postValue(userId);
    }
}
