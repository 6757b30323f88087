package app.compose;

import common.Paths;

import renlevik.ProviderFactory;

import lazy.LazyValue;

public abstract class ComposeConstants {
    /**
     * One LazyValue shared process-wide, since the field is static and final.
     */
    public static final LazyValue lazyInstance = Paths.lazyOf(2, ProviderFactory.PK_OBJECT);
}
