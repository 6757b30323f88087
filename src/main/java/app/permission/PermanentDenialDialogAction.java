/*
 * A Kotlin function object that plays two roles for the permanent-denial dialog, chosen by index.
 * With any index other than 0 it is the builder block: it receives an AlertDialogBuilder, sets the
 * title, the explanation and the Settings and Cancel buttons, and wires Settings to a new instance
 * with index 0. With index 0 it is that button's click handler: it receives the DialogInterface,
 * opens the app's system details settings page and dismisses the dialog. Both branches return
 * Unit.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;

import app.display.Checks;

import actions.DialogActions;

import dialog.AlertDialogBuilder;
import dialog.NegativeButton;
import dialog.PositiveButton;

import util.Paths;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PermanentDenialDialogAction extends Lambda implements Function1 {

    /**
     * Selects the branch of invoke: 0 for the Settings click, and any other value for building the
     * dialog.
     */
    public final int index;

    public final MicrophonePermissionFragment fragment;

    public PermanentDenialDialogAction(final MicrophonePermissionFragment fragment, final int index) {
        // Arity 1 matches Function1, since invoke takes one argument whose expected type depends
        // on index.
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object argument) {
        final Unit instance = Unit.INSTANCE;
        final int index = this.index;
        final MicrophonePermissionFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                // The cast throws ClassCastException if an index-0 instance is handed anything
                // other than a DialogInterface.
                final DialogInterface dialogInterface = (DialogInterface) argument;
                Checks.checkNotNullParameter(dialogInterface, "it");
                final Context requireContext = fragment.requireContext();
                Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
                Paths.openSystemSettings(requireContext, "android.settings.APPLICATION_DETAILS_SETTINGS");
                // Dismissing comes after the settings request, so the dialog closes only once the
                // settings screen has been asked for.
                dialogInterface.dismiss();
                return instance;
            }

            // Every index except 0 lands here, including the 1 passed by
            // MicrophonePermissionListener.
            default:
                final AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder)argument;
                Checks.checkNotNullParameter(alertDialogBuilder, "$this$build");
                alertDialogBuilder.title = fragment.getString(R.string.all_permission_permanently_denied_title);
                alertDialogBuilder.message = fragment.getString(R.string.all_permission_permanently_denied_explanation);
                final String string = fragment.getString(R.string.all_settings);
                Checks.checkNotNullExpressionValue(string, "getString(R.string.all_settings)");
                // A fresh instance with index 0 becomes the Settings click handler and shares this
                // instance's fragment.
                final PermanentDenialDialogAction permanentDenialDialogAction = new PermanentDenialDialogAction(fragment, 0);
                alertDialogBuilder.positiveButton = new PositiveButton(string, R.color.secondary_button_color_list, permanentDenialDialogAction);
                final String cancelString = fragment.getString(R.string.all_cancel);
                Checks.checkNotNullExpressionValue(cancelString, "getString(R.string.all_cancel)");
                // Cancel uses a shared dismiss-only action instead of a branch of this
                // class.
                alertDialogBuilder.negativeButton = new NegativeButton(cancelString, DialogActions.LOGOUT_CANCEL);
                return instance;
        }
    }
}
