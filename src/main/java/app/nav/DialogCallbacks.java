package app.nav;

import android.content.DialogInterface;

import actions.OnClickAction;
import kotlin.Unit;

/**
 * Shared dialog button actions. CANCEL dismisses the dialog.
 */
public enum DialogCallbacks implements OnClickAction {
    CANCEL;

    @Override
    public Object invoke(final Object dialog) {
        ((DialogInterface) dialog).dismiss();
        return Unit.INSTANCE;
    }
}
