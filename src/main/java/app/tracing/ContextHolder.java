/*
 * Wraps one gRPC Context in a final field, without a null check.
 */
package app.tracing;

import io.grpc.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
