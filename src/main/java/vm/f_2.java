// Hands on to kotlin.jvm.functions.Function3: invoke runs o.
package vm;

import kotlin.jvm.functions.Function3;

public interface f_2 extends Function3 {
    Object o(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return o(first, second, third);
    }
}
