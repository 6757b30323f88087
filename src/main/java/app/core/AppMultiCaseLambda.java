/*
 * Fills in an alert dialog's builder for the welcome screen when kind is 9: owner gives the title,
 * extra the message, and target is the welcome fragment that supplies the OK label and receives
 * the dismissal. The builder is the one argument, and Unit is returned so callers can use it as a
 * Kotlin one-argument function.
 */
package app.core;



import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;


import app.callbacks.NoOpCallback;
import dialog.AlertDialogBuilder;
import dialog.PositiveButton;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welcome.WelcomeLoginResultHandler;

public final class AppMultiCaseLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object extra;
    public final Object target;
    public final Object owner;

    /**
     * Arguments arrive as owner, extra, target, kind; for kind 9 owner and extra must be Strings
     * and target a WelcomeFragment, or invoke throws ClassCastException.
     */
    public AppMultiCaseLambda(Object owner, Object extra, Object target, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 9: {
                AlertDialogBuilder alertDialog = (AlertDialogBuilder) p;
                // A null builder throws here before any field is set.
                Intrinsics.checkNotNullParameter(alertDialog, "$this$build");
                alertDialog.title = (String) owner;
                alertDialog.message = (String) extra;
                WelcomeFragment welcomeFragment = (WelcomeFragment) target;
                String string = welcomeFragment.getString(R.string.all_ok);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.all_ok)");
                // The OK button closes the dialog with no further action of its own.
                kotlin.jvm.functions.Function1 onClick = NoOpCallback.NO_OP;
                alertDialog.positiveButton = new PositiveButton(string, R.color.secondary_button_color_list, onClick);
                // The fragment itself is handed to the handler, so the dismissal is reported back
                // to the screen that raised the dialog.
                alertDialog.dismissListener = new WelcomeLoginResultHandler(welcomeFragment);
                return unit;
            }
            default:
                // The library-internal kinds stay in MultiCaseLambda (held back); nothing constructs them.
                return unit;
        }
    }
}
