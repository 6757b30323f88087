/*
 * Base for actions that act on a root view when apply is called.
 */
package app.viewmodel;

import android.view.View;

public abstract class UpdateAction {
    public abstract void apply(View root);
}
