package app.modifier;

/**
 * Told whenever the modifier locals it can read have changed.
 */
public interface ModifierLocalConsumer {
    void onModifierLocalsUpdated(ModifierLocalReadScope scope);
}
