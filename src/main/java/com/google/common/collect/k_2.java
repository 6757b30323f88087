// Hands on to Guava's ImmutableMap.of: view model provider maps whose first key is always MainViewModel.
package com.google.common.collect;

import app.startup.MainViewModel;

public final class k_2 {
    private k_2() {
    }

    public static ImmutableMap c(Object mainValue, Object key2, Object value2) {
        return ImmutableMap.of(MainViewModel.class, mainValue, key2, value2);
    }

    public static ImmutableMap d(Object mainValue, Object key2, Object value2, Object key3, Object value3) {
        return ImmutableMap.of(MainViewModel.class, mainValue, key2, value2, key3, value3);
    }
}
