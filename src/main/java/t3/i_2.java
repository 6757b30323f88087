// androidx.lifecycle.Observer lambdas, chosen by kind: 16 hands each value of a merged source on to its function.
package t3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Observer {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 16) {
            ((Function1) target).invoke(value);
        }
    }
}
