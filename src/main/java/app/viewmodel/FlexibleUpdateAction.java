/*
 * Shows the flexible-update banner inside a given view, logs the popup-view event and tells the
 * DialogStateHandler the banner was shown. It then wires the banner's two buttons to
 * FlexibleUpdateClickListener instances, kind 0 for remind-later and kind 1 for update. appVersion
 * is only null-checked and is not kept, while releaseNotes is stored by ReleaseNotesAction.
 */
package app.viewmodel;

import android.view.View;

import analytics2.AnalyticsTracker;
import analytics2.UpdateAppPopupViewEvent;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.display.Checks;

public final class FlexibleUpdateAction extends ReleaseNotesAction {
    public final AnalyticsTracker analyticsHelper;
    public final DialogStateHandler stateHandler;

    public FlexibleUpdateAction(String appVersion, List releaseNotes, DialogStateHandler stateHandler, AnalyticsTracker analyticsHelper) {
        super(releaseNotes);
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(releaseNotes, "releaseNotes");
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        this.stateHandler = stateHandler;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void apply(View view) {
        // The banner layout must exist under view, because the expression check throws if
        // findViewById returns null.
        View layout = view.findViewById(R.id.layoutFlexibleUpdate);
        Intrinsics.checkNotNullExpressionValue(layout, "layoutFlexibleUpdate");
        Checks.show(layout);
        UpdateAppPopupViewEvent event = UpdateAppPopupViewEvent.INSTANCE;
        this.analyticsHelper.dispatch(event);
        // The shown state is recorded on every apply call, before either button has been pressed.
        this.stateHandler.markFlexibleUpdateShown();

        MaterialButton remindLaterButton = (MaterialButton)view.findViewById(R.id.btnLayoutFlexibleUpdateRemindLater);
        // Both listeners get the same root view, so they look up the banner and buttons by id only
        // when a click happens.
        View.OnClickListener remindLaterListener = new FlexibleUpdateClickListener(this, view, 0);
        remindLaterButton.setOnClickListener(remindLaterListener);
        MaterialButton updateButton = (MaterialButton)view.findViewById(R.id.btnLayoutFlexibleUpdateUpdate);
        FlexibleUpdateClickListener updateListener = new FlexibleUpdateClickListener(this, view, 1);
        updateButton.setOnClickListener(updateListener);
    }
}
