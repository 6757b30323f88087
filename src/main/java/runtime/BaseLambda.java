// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package runtime;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
