package net.renvanix;

import java.util.concurrent.TimeUnit;

/**
 * A channel whose lifecycle can be managed: b(unit) waits for it to terminate, c() shuts it down.
 */
public abstract class x0_2 {
    public abstract void b(TimeUnit timeUnit);

    public abstract void c();
}
