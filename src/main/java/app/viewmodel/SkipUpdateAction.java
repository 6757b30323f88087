/*
 * Provides one shared INSTANCE of an UpdateAction whose apply does nothing; it has the same shape
 * as NoOpUpdateAction but is a distinct type.
 */
package app.viewmodel;

import android.view.View;

public final class SkipUpdateAction extends UpdateAction {
    public static final SkipUpdateAction INSTANCE;

    static {
        SkipUpdateAction instance = new SkipUpdateAction();
        INSTANCE = instance;
    }

    @Override
    public void apply(View view) {
    }
}
