package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.channel.ValueChannel;
import app.channel.ValueSink;
import app.display.Checks;
import app.network2.ConnectedState;
import app.network2.DisconnectedState;
import logging.DebugLog;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    public final ValueSink statusSink;

    public NetworkStatusCallback(ValueSink statusSink) {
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
        ((ValueChannel) this.statusSink).push(state);
    }

    @Override
    public final void onLost(Network network) {
        Checks.checkNotNullParameter(network, "network");
        // The sink must be a ValueChannel or the cast throws; losing a network always pushes the
        // one shared DisconnectedState instance.
        DebugLog.log(NetworkMonitor.TAG, " networkStatusCallback.onLost", false);
        ((ValueChannel) this.statusSink).push(DisconnectedState.INSTANCE);
    }
}
