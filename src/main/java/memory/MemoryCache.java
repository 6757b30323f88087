package memory;

/**
 * The process-wide cache app.cache.CacheExpiryChecker binds to; kind tells which of the merged
 * caches it is (the checker's is 25).
 */
public final class MemoryCache {
    public static MemoryCache instance;

    public final int kind;

    public MemoryCache(int kind) {
        this.kind = kind;
    }
}
