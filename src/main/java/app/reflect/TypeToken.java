/*
 * Wraps a reflected Type in canonical form, together with its raw class and a hash, so that tokens
 * compare by the canonical type.
 */
package app.reflect;

import app.compose.TypeUtils;

import java.lang.reflect.Type;

public final class TypeToken {

    public final Type type;
    public final Class rawClass;
    public final int typeHash;

    public TypeToken(Type type) {
        super();
        this.type = TypeUtils.canonicalize(type);
        this.rawClass = TypeUtils.getRawType(this.type);
        // The hash is taken once from the canonical type and returned by hashCode.
        this.typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses TypeUtils.typesEqual on the canonical types, not the cached hash.
        return obj instanceof TypeToken && TypeUtils.typesEqual(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final int hashCode() {
        return typeHash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
