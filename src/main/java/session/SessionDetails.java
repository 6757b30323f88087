/*
 * Wraps a required non-null session id with value equality, so two instances with the same id are
 * equal and share a hash.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

final public class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        return Intrinsics.areEqual(this.sessionId, ((SessionDetails)other).sessionId);
    }

    @Override
    public int hashCode() {
        // The hash is the id's own String hash, so an id of "a" hashes to 97.
        return this.sessionId.hashCode();
    }

    @Override
    public String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ')';
    }
}
