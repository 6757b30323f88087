/*
 * Modifier node that records the ViewHolder found through the shared modifier local; defaultParent
 * is the non-null holder given at creation.
 */
package app.compose2;

import app.display.Checks;

import app.modifier.ModifierLocalConsumer;
import app.modifier.ModifierLocalReadScope;
import app.node.ModifierLocalNode;
import app.node.ModifierLocalProvider;

public final class ParentLocalConsumer implements ModifierLocalConsumer, ModifierLocalNode {
    public final ViewHolder defaultParent;
    public ViewHolder parent;
    public ModifierLocalProvider provider;

    public ParentLocalConsumer(ViewHolder viewHolder) {
        Checks.checkNotNullParameter(viewHolder, "defaultParent");
        this.defaultParent = viewHolder;
    }

    @Override
    public final void onModifierLocalsUpdated(ModifierLocalReadScope modifierLocalReadScope) {
        Checks.checkNotNullParameter(modifierLocalReadScope, "scope");
        this.parent = (ViewHolder) modifierLocalReadScope.getModifierLocal(Defaults.modifierDefaults);
    }
}
