package app.tracing;

import java.util.logging.Logger;

import app.data.TypedHolder;
import net.renvanix.TraceContext;

public abstract class DefaultContextHolder {

    public static final TypedHolder defaultInstance;

    static {
        // reads TraceContext.LOGGER before the default instance is created
        Logger logger = TraceContext.LOGGER;
        // The default holds null, so readers must handle a null value.
        defaultInstance = new TypedHolder((Object) null);
    }
}
