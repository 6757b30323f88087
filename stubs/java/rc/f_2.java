// Stand-in for the database SDK's connectivity monitor (not served), written from its callers
// (firestore.remote.ConnectivityReceiver, ActivityLifecycleHandler): a() tells whether the device
// is online, b(connected) hands a change on to the registered callbacks, c() re-checks when the
// app comes to the foreground.
package rc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class f_2 {
    private final Context context;
    private final List<Consumer<Boolean>> callbacks;

    public f_2(Context context, List<Consumer<Boolean>> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public boolean a() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void b(boolean connected) {
        List<Consumer<Boolean>> copy;
        synchronized (callbacks) {
            copy = new ArrayList<>(callbacks);
        }
        for (Consumer<Boolean> callback : copy) {
            callback.accept(connected);
        }
    }

    public void c() {
        if (a()) {
            b(true);
        }
    }
}
