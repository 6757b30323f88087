// Hands on to kotlin.jvm.internal.Lambda (base of a lambda class with its arity).
package wm;

import kotlin.jvm.internal.Lambda;

public abstract class j_2 extends Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
