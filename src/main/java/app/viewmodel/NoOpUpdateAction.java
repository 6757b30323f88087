/*
 * Provides one shared INSTANCE of an UpdateAction whose apply leaves the given view untouched.
 */
package app.viewmodel;

import android.view.View;

public final class NoOpUpdateAction extends UpdateAction {
    public static final NoOpUpdateAction INSTANCE;

    static {
        NoOpUpdateAction instance = new NoOpUpdateAction();
        INSTANCE = instance;
    }

    @Override
    public void apply(View view) {
    }
}
