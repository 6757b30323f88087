/*
 * Layout tree node for a named composable that holds its modifier list and a Sequence of children,
 * which children() returns unchanged. Name, bounds and modifiers are checked through
 * Checks.checkNotNullParameter at construction, while children is stored as given.
 */
package app.compose;

import app.display.Checks;

import geometry.Bounds;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.Sequence;

import text.StringBuilders;

public final class ComposableLayoutInfo extends LayoutInfo {
    public final String name;
    public final List modifiers;
    public final Sequence children;
    
    public ComposableLayoutInfo(String name, Bounds bounds, List modifiers, Sequence children) {
        super();
        // The null check reports the name argument under the label displayName.
        Checks.checkNotNullParameter(name, "displayName");
        Checks.checkNotNullParameter(bounds, "bounds");
        Checks.checkNotNullParameter(modifiers, "modifiers");
        this.name = name;
        this.modifiers = modifiers;
        this.children = children;
    }
    
    @Override
    public final Sequence children() {
        return this.children;
    }
    
    @Override
    public final String toString() {
        String className = ComposableLayoutInfo.class.getSimpleName();
        // Starts the builder with the simple class name and an opening parenthesis, then passes it
        // with the name and a closing parenthesis to StringBuilders.appendAndBuild.
        return StringBuilders.appendAndBuild(new StringBuilder().append(className).append('('), this.name, ')');
    }
}
