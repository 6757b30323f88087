// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
