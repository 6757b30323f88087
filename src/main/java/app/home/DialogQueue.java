/*
 * Shows one alarm dialog per listed alarm type in a fragment, building each from an
 * ExactAlarmDialogAction and telling the state handler after each show.
 */
package app.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.alarm.AlarmType;
import app.display.Checks;

import dialog.AppAlertDialog;

import home.DialogFactory;

import java.util.List;

public final class DialogQueue extends DialogPresenter {

    public final List dialogTypes;

    public DialogQueue(List dialogTypes, DialogStateHandler stateHandler) {
        super(stateHandler);
        this.dialogTypes = dialogTypes;
    }

    @Override
    public final void show(Fragment fragment) {
        Checks.checkNotNullParameter(fragment, "fragment");

        for (AlarmType element : (List<AlarmType>) dialogTypes) {
            Context context = fragment.getContext();

            // A fragment without a context skips that element; the context is re-read on each
            // pass, so later elements are still tried.
            if (context == null) {
                continue;
            }

            AppAlertDialog builder = DialogFactory.build(new ExactAlarmDialogAction(context, this, element));
            LifecycleOwner owner = fragment.getViewLifecycleOwner();

            Checks.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            builder.show(context, owner);

            // Reported only after show returns, so a type is never marked shown when the context
            // was missing.
            stateHandler.onDialogShown(element);
        }
    }
}
