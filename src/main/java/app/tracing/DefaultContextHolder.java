package app.tracing;

import java.util.logging.Logger;

import io.grpc.Context;

public abstract class DefaultContextHolder {

    public static final Context.Key defaultInstance;

    static {
        // reads the context's logger before the default instance is created
        Logger logger = Logger.getLogger(Context.class.getName());
        // The default holds null, so readers must handle a null value.
        defaultInstance = Context.key("opencensus-trace-span-key");
    }
}
