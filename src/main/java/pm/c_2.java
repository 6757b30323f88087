// Hands on to kotlin.coroutines.jvm.internal.ContinuationImpl (the state object of a suspend function).
package pm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
