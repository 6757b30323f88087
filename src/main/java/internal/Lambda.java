// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package internal;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
