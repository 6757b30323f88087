package app.audio;

import app.lazy.LazyHolder;
import app.provider.ValueProvider;

/**
 * Provides the JSON parser the error messages are read with.
 */
public final class AudioFactory implements ValueProvider<LazyHolder> {
    public static final AudioFactory INSTANCE = new AudioFactory();

    @Override
    public LazyHolder get() {
        return new LazyHolder();
    }
}
