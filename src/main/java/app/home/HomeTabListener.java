/*
 * Sends the playback-open analytics event when the first tab is selected, and again when it is
 * reselected after a recorded selection. It tracks the last selected position so that a
 * reselection can be matched to it.
 */
package app.home;

import app.display.Checks;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;

import analytics2.AnalyticsTracker;
import analytics2.PlaybackOpenEvent;

import com.dradavia.presentation.main.fragments.home.HomeFragment;

public final class HomeTabListener implements OnTabSelectedListener {

    public final HomeFragment fragment;
    /**
     * Starts at -1, so a reselect before any onTabSelected call sends nothing.
     */
    public int lastTabPosition;

    public HomeTabListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
        this.lastTabPosition = -1;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        Checks.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        boolean isHomeTab = position == 0;

        if (isHomeTab) {
            fragment.getAnalyticsHelper();
            AnalyticsTracker.dispatch(PlaybackOpenEvent.INSTANCE);
        }

        this.lastTabPosition = tab.getPosition();
    }

    @Override
    public final void onTabUnselected(Tab tab) {}

    @Override
    public final void onTabReselected(Tab tab) {
        Checks.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        boolean isHomeTab = position == 0;

        // onTabSelected always stores the position, so this holds for tab 0 once a selection of it
        // has been seen; for example, selecting tab 0 and then reselecting it sends two events.
        if (isHomeTab && position == this.lastTabPosition) {
            fragment.getAnalyticsHelper();
            AnalyticsTracker.dispatch(PlaybackOpenEvent.INSTANCE);
        }
    }
}
