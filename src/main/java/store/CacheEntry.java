package store;

/**
 * A cached token: id (empty when none), when it was created and how long it lives, in seconds.
 */
public final class CacheEntry {
    public final String id;
    public final long createdAt;
    public final long maxAge;

    public CacheEntry(String id, long createdAt, long maxAge) {
        this.id = id;
        this.createdAt = createdAt;
        this.maxAge = maxAge;
    }
}
