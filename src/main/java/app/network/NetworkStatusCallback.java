package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.channels.SendChannel;
import app.display.Checks;
import app.network2.ConnectedState;
import app.network2.DisconnectedState;
import logging.DebugLog;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    public final SendChannel statusSink;

    public NetworkStatusCallback(SendChannel statusSink) {
        super();
        this.statusSink = statusSink;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Checks.checkNotNullParameter(network, "network");
        Checks.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        DebugLog.log(NetworkMonitor.TAG, " networkStatusCallback.onCapabilitiesChanged", false);
        // Every capability change pushes a new ConnectedState, so one network can produce several
        // connected values in a row.
        ConnectedState state = new ConnectedState(networkCapabilities);
        Checks.offer(this.statusSink, state);
    }

    @Override
    public final void onLost(Network network) {
        Checks.checkNotNullParameter(network, "network");
        // Losing a network always pushes the one shared DisconnectedState instance.
        DebugLog.log(NetworkMonitor.TAG, " networkStatusCallback.onLost", false);
        Checks.offer(this.statusSink, DisconnectedState.INSTANCE);
    }
}
