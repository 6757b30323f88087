// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package lambdas;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
