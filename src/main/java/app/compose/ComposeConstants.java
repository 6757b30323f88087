package app.compose;

import util.Paths;

import renlevik.ProviderFactory;

import kotlin.Lazy;

public abstract class ComposeConstants {
    /**
     * One Lazy shared process-wide, since the field is static and final.
     */
    public static final Lazy lazyInstance = Paths.lazyOf(2, ProviderFactory.PK_OBJECT);
}
