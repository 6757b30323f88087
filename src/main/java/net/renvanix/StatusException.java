/*
 * Checked exception that carries a z1 status, with message z1.b(status) and cause status.c.
 * Throwable's constructor calls the overridden fillInStackTrace while enableStackTrace is still
 * false, so no trace is captured at that point; the constructor calls it again after setting the
 * flag.
 */
package net.renvanix;

import net.renvanix.z1;

public final class StatusException extends Exception {
    private static final long serialVersionUID = -660954903976144640L;
    public final boolean enableStackTrace;
    public final z1 status;

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        return this.enableStackTrace ? super.fillInStackTrace() : this;
    }

    public StatusException(z1 status) {
        super(z1.b(status), status.c);
        this.status = status;
        this.enableStackTrace = true;
        fillInStackTrace();
    }
}
