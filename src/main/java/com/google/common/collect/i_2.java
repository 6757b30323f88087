// Hands on to Guava's ImmutableMap.Builder (b puts an entry, a builds the map).
package com.google.common.collect;

public final class i_2 {
    private final ImmutableMap.Builder builder;

    public i_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public i_2 b(Object key, Object value) {
        this.builder.put(key, value);
        return this;
    }

    public ImmutableMap a() {
        return this.builder.buildOrThrow();
    }
}
