// Hands on to Guava's ImmutableMap: a map built from size entries laid out as key, value, key, value.
package com.google.common.collect;

public final class t_2 {
    private t_2() {
    }

    public static ImmutableMap f(int size, Object[] keysAndValues, Object unused) {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return builder.buildOrThrow();
    }
}
