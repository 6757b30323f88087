/*
 * Listens to broadcasts and turns connectivity readings into edge events, keeping the last reading
 * in connected. Kind 0 reads the owner's a() and reports each change through b(true) or b(false);
 * any other kind asks ConnectivityManager for the active network and tells the MainNavigator's
 * controller when the connection comes back.
 */
package firestore.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.main.MainNavigator;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public int kind;
    public final Object owner;
    public boolean connected = false;

    /**
     * A nonzero kind needs a MainNavigator owner, because the default branch casts owner to it.
     */
    public ConnectivityReceiver(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    public ConnectivityReceiver(MainNavigator navigator) {
        this(navigator, 1);
    }

    public ConnectivityReceiver(rc.f_2 params) {
        this((Object)params, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connectedNow = false;
        switch(kind) {
            default:
                NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean wasConnected = connected;
                // A null NetworkInfo, meaning no active network, counts as disconnected.
                connectedNow = networkInfo != null && networkInfo.isConnected();
                connected = connectedNow;
                // Only react when the connection has just come back.
                if (connectedNow && !wasConnected) {
                    ((MainNavigator)owner).controller.onConnectivityRestored();
                }

                return;
            case 0:
                rc.f_2 params = (rc.f_2) owner;
                boolean current = params.a();
                // Only transitions are reported: false to true calls b(true), true to false calls
                // b(false), and an unchanged reading is just stored; for example, readings true,
                // true, false give b(true) and then b(false).
                if (params.a() && !this.connected) {
                    params.b(true);
                } else if (!current && this.connected) {
                    params.b(false);
                    this.connected = current;
                    return;
                }

                this.connected = current;
                return;
        }
    }
}
