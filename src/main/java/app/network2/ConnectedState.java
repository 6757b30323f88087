/*
 * Represents a connected network state holding the NetworkCapabilities it was built from.
 * Equality, hash code and text are all derived only from those capabilities.
 */
package app.network2;

import android.net.NetworkCapabilities;

import app.display.Checks;

public final class ConnectedState extends NetworkState {
    public final NetworkCapabilities capabilities;

    public ConnectedState(NetworkCapabilities capabilities) {
        super();
        // A null capabilities argument is rejected here, before the object is used.
        Checks.checkNotNullParameter(capabilities, "capabilities");
        // The results of these capability queries are not used.
        capabilities.hasCapability(12);
        boolean hasTransport = capabilities.hasTransport(1);
        if (!hasTransport) {
            capabilities.hasTransport(0);
        }
        this.capabilities = capabilities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConnectedState)) return false;
        ConnectedState other = (ConnectedState) obj;
        // Two connected states are equal exactly when Checks.areEqual holds for their
        // capabilities.
        if (!Checks.areEqual(this.capabilities, other.capabilities)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the capabilities alone, so the hash code stays consistent with equals.
        return this.capabilities.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.capabilities);
        return "Connected(capabilities=" + valueOf + ")";
    }
}
