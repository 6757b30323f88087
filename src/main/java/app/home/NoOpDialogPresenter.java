/*
 * Presenter whose show only checks that the fragment is non-null and displays nothing; its state
 * handler is an EmptyStateHandler, and show never calls it.
 */
package app.home;

import androidx.fragment.app.Fragment;

import app.display.Checks;
import app.util.EmptyStateHandler;

public final class NoOpDialogPresenter extends DialogPresenter {

    public static final NoOpDialogPresenter INSTANCE = new NoOpDialogPresenter();

    public NoOpDialogPresenter() {
        super(new EmptyStateHandler());
    }

    @Override
    public final void show(Fragment fragment) {
        Checks.checkNotNullParameter(fragment, "fragment");
    }
}
