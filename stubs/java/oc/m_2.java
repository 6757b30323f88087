// Stand-in for the database SDK's (not served) document as a watch stream delivers it
// (firestore.remote.DocumentChange): its key and fields.
package oc;

import java.util.Map;

public final class m_2 {
    public final i_2 key;
    public final Map<String, Object> fields;

    public m_2(i_2 key, Map<String, Object> fields) {
        this.key = key;
        this.fields = fields;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && key.equals(((m_2) other).key) && fields.equals(((m_2) other).fields);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + fields.hashCode();
    }
}
