// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package jvmsupport;

public abstract class ArityFunction extends kotlin.jvm.internal.Lambda {
    public ArityFunction(int arity) {
        super(arity);
    }
}
