/*
 * Turns connectivity callbacks into status values sent to a channel. Each capability change
 * records the network and sends a ConnectedState for it. Each loss removes the network, then sends
 * DisconnectedState if none remain or a ConnectedState for one that does. The map of known
 * networks is the only state shared between the two callbacks.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.channels.SendChannel;
import app.display.Checks;
import app.network2.ConnectedState;
import app.network2.DisconnectedState;
import logging.DebugLog;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    public final SendChannel statusSink;

    /**
     * Networks seen through onCapabilitiesChanged, keyed by network; a repeated change for the
     * same network replaces its capabilities instead of adding an entry.
     */
    private final Map<Network, NetworkCapabilities> activeNetworks = new HashMap<>();

    public NetworkStatusCallback(SendChannel statusSink) {
        super();
        this.statusSink = statusSink;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Checks.checkNotNullParameter(network, "network");
        Checks.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        DebugLog.log(NetworkMonitor.TAG, " networkStatusCallback.onCapabilitiesChanged", false);
        activeNetworks.put(network, networkCapabilities);
        ConnectedState state = new ConnectedState(networkCapabilities);
        Checks.offer(this.statusSink, state);
    }

    @Override
    public final void onLost(Network network) {
        Checks.checkNotNullParameter(network, "network");
        // Losing the last known network pushes the one shared DisconnectedState instance.
        DebugLog.log(NetworkMonitor.TAG, " networkStatusCallback.onLost", false);
        // Removing a network that was never recorded changes nothing, so such a loss still resends
        // the state of what remains.
        activeNetworks.remove(network);
        if (activeNetworks.isEmpty()) {
            Checks.offer(this.statusSink, DisconnectedState.INSTANCE);
        } else {
            // With several networks still tracked, the first one the HashMap iterates is reported;
            // HashMap order is unspecified, so which remaining network is chosen can vary.
            Checks.offer(this.statusSink, new ConnectedState(activeNetworks.values().iterator().next()));
        }
    }
}
