/*
 * Hosts ReportsFragment in its content container and sends analytics when the report opens.
 * initData adds the child only when the container is empty. A recreated fragment whose child
 * manager has already restored ReportsFragment therefore adds no second copy and sends no second
 * start event.
 */
package com.dradavia.presentation.main.fragments.userportal;

import android.os.Bundle;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;

import analytics2.AnalyticsTracker;
import analytics2.DemoModeUserPortalViewEvent;
import analytics2.UserPortalStartReportEvent;
import app.connectivity.BaseFragment;

import app.viewmodel.ViewModelFactory;

/** The user portal (home's report button): it hosts the cough report. */
public final class UserPortalFragment extends BaseFragment {
    public ViewModelFactory viewModelFactory;

    public UserPortalFragment() {
        super(R.layout.user_portal_fragment);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData(Bundle bundle) {
        if (getChildFragmentManager().findFragmentById(R.id.flUserPortalContent) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.flUserPortalContent, new ReportsFragment()).commitNow();
            AnalyticsTracker.dispatch(UserPortalStartReportEvent.INSTANCE);
            // An anonymous user also gets the demo-mode event, sent in addition to the start
            // event.
            if (isAnonymousUser()) {
                AnalyticsTracker.dispatch(DemoModeUserPortalViewEvent.INSTANCE);
            }
        }
    }
}
