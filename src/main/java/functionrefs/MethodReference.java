// Hands on to kotlin.jvm.internal.FunctionReferenceImpl (a function object bound to a named method).
package functionrefs;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class MethodReference extends FunctionReferenceImpl {
    public MethodReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
