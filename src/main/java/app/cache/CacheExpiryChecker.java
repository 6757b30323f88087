/*
 * Checks a cache entry against a one-hour expiry window, with one lazily built checker holding a
 * shared MemoryCache (created with 25 on the first getInstance call).
 */
package app.cache;

import android.text.TextUtils;

import memory.MemoryCache;

import store.CacheEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CacheExpiryChecker {
  public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
  public static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);

  public static CacheExpiryChecker instance;

  public final MemoryCache cache;

  public CacheExpiryChecker(MemoryCache internalCache) {
    cache = internalCache;
  }

  public static CacheExpiryChecker getInstance() {
    if (MemoryCache.instance == null) {
      MemoryCache.instance = new MemoryCache(25);
    }
    MemoryCache internalCache = MemoryCache.instance;
    // The checker is built once, so it keeps the cache read on that first call even if
    // MemoryCache.instance is replaced later.
    if (instance == null) {
      instance = new CacheExpiryChecker(internalCache);
    }
    return instance;
  }

  // True when the entry has no id or expires within MAX_AGE_SECONDS from now.
  public final boolean isFresh(CacheEntry cacheEntry) {
    if (TextUtils.isEmpty(cacheEntry.id)) {
      return true;
    }
    long expiryAge = cacheEntry.createdAt + cacheEntry.maxAge;
    TimeUnit millis = TimeUnit.MILLISECONDS;
    // Times are in seconds: createdAt 1000 plus maxAge 600 gives 1600, and with now at 2000 the
    // bound is 5600, so the result is true.
    return expiryAge
        < millis.toSeconds(System.currentTimeMillis())
            + MAX_AGE_SECONDS;
  }
}
