package app.modifier;

/**
 * Reads the current value of a modifier local; a local nobody provides yields its default.
 */
public interface ModifierLocalReadScope {
    Object getModifierLocal(ModifierLocalDefault local);
}
