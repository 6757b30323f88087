/*
 * Holds a View and rejects null at construction; ComposedModifier remembers one per View.
 */
package app.compose2;

import android.view.View;

import app.display.Checks;

public final class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        Checks.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
