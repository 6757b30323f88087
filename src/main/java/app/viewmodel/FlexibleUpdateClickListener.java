/*
 * Handles a click on either flexible-update banner button, with the path chosen by kind. Kind 0
 * logs the remind-later event and hides the banner. Any other value logs the update event, hides
 * the banner and passes the view's context to n6.i_2.v0. Both paths then clear the listeners on
 * both buttons, so the banner responds to one tap until FlexibleUpdateAction.apply wires it again.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import analytics2.UpdateAppPopupRemindLaterClickEvent;
import analytics2.UpdateAppPopupUpdateClickEvent;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import app.display.Checks;

public final class FlexibleUpdateClickListener implements View.OnClickListener {

    public final FlexibleUpdateAction owner;
    /**
     * This is the root given to FlexibleUpdateAction.apply, and the banner and both buttons are
     * looked up under it on every click.
     */
    public final View view;
    public final int kind;

    public FlexibleUpdateClickListener(FlexibleUpdateAction owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }
    @Override
    public void onClick(View clicked) {
        // Only 0 takes the remind-later path. FlexibleUpdateAction passes 1 for update, but any
        // non-zero kind would take the update path.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(view, "$this_with");
                UpdateAppPopupRemindLaterClickEvent remindLaterEvent = UpdateAppPopupRemindLaterClickEvent.INSTANCE;
                owner.analyticsHelper.dispatch(remindLaterEvent);
                View layout = view.findViewById(R.id.layoutFlexibleUpdate);
                Intrinsics.checkNotNullExpressionValue(layout, "layoutFlexibleUpdate");
                Checks.hide(layout);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(view, "$this_with");
                UpdateAppPopupUpdateClickEvent updateEvent = UpdateAppPopupUpdateClickEvent.INSTANCE;
                owner.analyticsHelper.dispatch(updateEvent);
                View layout = view.findViewById(R.id.layoutFlexibleUpdate);
                Intrinsics.checkNotNullExpressionValue(layout, "layoutFlexibleUpdate");
                Checks.hide(layout);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                n6.i_2.v0(context);
            }
        }

        // This runs after either branch, so a second tap on either button does nothing. The
        // buttons are found again from view, and the clicked argument is never read.
        MaterialButton remindLaterButton = (MaterialButton)view.findViewById(R.id.btnLayoutFlexibleUpdateRemindLater);
        remindLaterButton.setOnClickListener((View.OnClickListener)null);
        MaterialButton updateButton = (MaterialButton)view.findViewById(R.id.btnLayoutFlexibleUpdateUpdate);
        updateButton.setOnClickListener((View.OnClickListener)null);
    }
}
