package app.modifier;

import kotlin.jvm.functions.Function0;

/**
 * A modifier local key with the factory of its default value.
 */
public final class ModifierLocalDefault {
    public final Function0 defaultFactory;

    public ModifierLocalDefault(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
