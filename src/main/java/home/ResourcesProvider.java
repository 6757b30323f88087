package home;

import dialog.AlertDialogBuilder;
import dialog.AppAlertDialog;

/** Builds the app's alert dialogs. */
public final class ResourcesProvider {
    private ResourcesProvider() {
    }

    /** Runs block on a new builder and makes the dialog it describes. */
    public static AppAlertDialog createDialog(kotlin.jvm.functions.Function1 block) {
        AlertDialogBuilder builder = new AlertDialogBuilder(block);
        return new AppAlertDialog(builder.title, builder.message, builder.cancelable, builder.positiveButton,
                builder.negativeButton, builder.neutralButton, builder.dismissListener);
    }
}
