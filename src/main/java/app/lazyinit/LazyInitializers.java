package app.lazyinit;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values. OBSERVER_MAP makes SilenceManager's map of silence observers to
 * the lifecycle owners they are bound to.
 */
public final class LazyInitializers {
    public static final Function0<LinkedHashMap<Object, Object>> OBSERVER_MAP = LinkedHashMap::new;
}
