/*
 * Holds the one ModifierLocalDefault through which ParentLocalConsumer reads its parent.
 */
package app.compose2;

import app.core.ProviderSwitch;

import app.modifier.ModifierLocalDefault;

public abstract class Defaults {
    public static final ModifierLocalDefault modifierDefaults = new ModifierLocalDefault(ProviderSwitch.ENTRY_3);
}
