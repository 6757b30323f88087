package tl;

import net.renvanix.ForwardingManagedChannel;
import net.renvanix.x0_2;

/**
 * A managed channel that hands every call on to the channel a.
 */
public abstract class b_2 extends ForwardingManagedChannel {
    public final x0_2 a;

    protected b_2(x0_2 delegate) {
        this.a = delegate;
    }
}
