package app.tracing;

import net.renvanix.TraceContext;

public final class ContextHolder {
    public final TraceContext context;

    /**
     * The context is stored as given; null is not rejected here.
     */
    public ContextHolder(TraceContext context) {
        this.context = context;
    }
}
