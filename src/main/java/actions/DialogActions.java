package actions;

import android.content.DialogInterface;

import kotlin.Unit;

/**
 * The cancel buttons of the settings screen's delete-account and logout dialogs: they close the
 * dialog and do nothing else.
 */
public final class DialogActions implements OnClickAction {
    public static final DialogActions DELETE_CANCEL = new DialogActions();
    public static final DialogActions LOGOUT_CANCEL = new DialogActions();

    private DialogActions() {
    }

    @Override
    public Object invoke(Object dialog) {
        ((DialogInterface) dialog).dismiss();
        return Unit.INSTANCE;
    }
}
