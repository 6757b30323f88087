/*
 * Fills an alert dialog builder with the fragment's no-connection title and message. It also adds
 * an OK button whose click invokes the stored retry action. invoke never reads kind, so every
 * instance builds this same dialog.
 */
package app.core;

import com.coughtracker.R;

import app.connectivity.BaseFragment;
import dialog.AlertDialogBuilder;
import dialog.PositiveButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog-building block over a screen and a value, chosen by kind. Kind 27: the no-connection
 * dialog of BaseFragment.showOnLifecycle; its button runs the given action again, if any.
 */
public final class DispatchAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchAction(int kind, Object target, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p) {
        AlertDialogBuilder builder = (AlertDialogBuilder) p;
        BaseFragment fragment = (BaseFragment) target;
        // A null argument is allowed; the button's click then does nothing beyond returning Unit.
        final Function0 retry = (Function0) argument;
        builder.title = fragment.getString(R.string.all_no_connection_error_title);
        builder.message = fragment.getString(R.string.all_no_connection_error_msg);
        // retry is captured here but invoked only when the button is clicked, and each click
        // invokes it again.
        builder.positiveButton = new PositiveButton(fragment.getString(R.string.all_ok), R.color.secondary_button_color_list, it -> {
            if (retry != null) {
                retry.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
