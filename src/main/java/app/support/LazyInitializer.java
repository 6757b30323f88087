package app.support;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * Builds a lazily created value for its owner; kind 26 is the JSON parser of the error messages
 * (app.lazy.LazyHolder).
 */
public final class LazyInitializer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 26) {
            return new Gson();
        }
        throw new IllegalArgumentException("No lazy value of kind " + kind);
    }
}
