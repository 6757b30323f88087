/*
 * Picks a BaseContextManager once, at class load. It tries to load and instantiate the
 * OpenTelemetry shim's context manager by name and falls back to a plain BaseContextManager when
 * that class cannot be found.
 */
package app.tracing;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.display.Checks;
import io.grpc.Context;

public abstract class ContextManager {

    public static final Logger logger = Logger.getLogger(ContextManager.class.getName());
    public static final BaseContextManager manager;

    static {
        ClassLoader classLoader = BaseContextManager.class.getClassLoader();
        BaseContextManager holder;
        try {
            holder = (BaseContextManager) Checks.newInstanceAs(
                    Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader),
                    BaseContextManager.class);
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException is caught, and it is logged at FINE, so the fallback is
            // silent at default log levels.
            logger.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", e);
            holder = new BaseContextManager();
        }
        manager = holder;
    }

    /**
     * Each call reads Context.current() and returns a new holder, so two calls never share one
     * instance.
     */
    public static ContextHolder currentContext() {
        Context context = Context.current();
        return new ContextHolder(context);
    }
}
