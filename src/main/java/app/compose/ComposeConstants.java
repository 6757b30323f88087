package app.compose;

import util.Paths;

import renlevik.ProviderFactory;

import kotlin.Lazy;

public abstract class ComposeConstants {
    /**
     * One Lazy of the ReflectionFields shared process-wide, since the field is static and final.
     */
    public static final Lazy sharingPolicy = Paths.lazyOf(2, ProviderFactory.REFLECTION_FIELDS);
}
