/*
 * Exposes a one-element immutable list naming the trace-context header; loading the class also
 * builds a ClientConfig from its default.
 */
package net.lorrivex;

import client.ClientBase;

import config.ClientConfig;

import java.util.Collections;
import java.util.List;

public final class TraceHeaders extends ClientBase {
    public static final List<String> headerNames = Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new ClientConfig(ClientConfig.DEFAULT);
    }
}
