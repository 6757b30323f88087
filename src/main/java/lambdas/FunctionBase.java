// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package lambdas;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
