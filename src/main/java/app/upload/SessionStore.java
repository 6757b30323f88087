/*
 * Declares storage for Session records and n_2 messages. Sessions are created from a SessionConfig
 * plus entry and client id collections, looked up by int, filtered by a set of ids, updated with a
 * message and removed.
 */
package app.upload;

import app.model.SessionConfig;
import app.session.Session;
import com.google.protobuf.n_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface SessionStore {
    void verify();
    Session getSessionById(int n);
    n_2 getLastMessage();
    Session createSession(SessionConfig sessionConfig, ArrayList sessionEntrySet, List clientIdSet);
    void saveMessage(n_2 message);
    List listSessions();
    ArrayList filterSessions(Set sessionIdSet);

    Session findSession(int messageId);

    void removeSession(Session session);

    void updateSession(Session session, n_2 message);

    void start();
}
