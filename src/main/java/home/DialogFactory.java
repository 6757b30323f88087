package home;

import androidx.fragment.app.FragmentManager;

import analytics2.AnalyticsTracker;
import dialog.AlertDialogBuilder;
import dialog.AppAlertDialog;

/**
 * Builds the app's alert dialogs from a block that fills an AlertDialogBuilder; a screen's
 * companion (PauseServiceFragment.Companion) is a DialogFactory that shows that screen.
 */
public abstract class DialogFactory {
    public static AppAlertDialog build(final kotlin.jvm.functions.Function1 block) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(block);
        return new AppAlertDialog(builder.title, builder.message, builder.cancelable, builder.positiveButton,
                builder.negativeButton, builder.neutralButton, builder.dismissListener);
    }

    /** The same as build. */
    public static AppAlertDialog create(final kotlin.jvm.functions.Function1 block) {
        return build(block);
    }

    public abstract void show(FragmentManager fragmentManager, AnalyticsTracker analyticsHelper);
}
