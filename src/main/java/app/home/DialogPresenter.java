/*
 * Base for presenters that show dialogs in a given fragment; subclasses use the stored handler to
 * report what they showed.
 */
package app.home;

import androidx.fragment.app.Fragment;

public abstract class DialogPresenter {

    public final DialogStateHandler stateHandler;

    public DialogPresenter(DialogStateHandler stateHandler) {
        super();
        this.stateHandler = stateHandler;
    }

    public abstract void show(Fragment fragment);
}
