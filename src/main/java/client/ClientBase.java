package client;

/**
 * Base of the trace header formats (net.lorrivex.TraceHeaders names the headers it carries).
 */
public abstract class ClientBase {
}
