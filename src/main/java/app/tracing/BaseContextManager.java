package app.tracing;

/**
 * The plain context manager ContextManager falls back on when no fuller implementation is on the
 * class path; contexts are read straight from the current gRPC context (ContextManager.currentContext).
 */
public class BaseContextManager {
}
