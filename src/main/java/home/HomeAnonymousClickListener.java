/*
 * Handles clicks on the two buttons of HomeAnonymousFragment, switching on actionId. Id 0 sends a
 * demo-mode sign-in analytics event and navigates from home to the welcome screen. Any other id
 * asks the parent HomeFragment for its date switcher, turns off its scroll animation and, just
 * before the switcher's pager next draws, runs a PreDrawTask carrying the last index of the
 * switcher's shown data.
 */
package home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.coughtracker.R;
import com.dradavia.presentation.compound.renlevik.RenleVik;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import analytics2.AnalyticsTracker;
import analytics2.DemoModeSignInClickEvent;

import app.display.Checks;
import migration.Inset;

import renlevik.PreDrawTask;

import navdirections.NavAction;
import navhelpers.NavigationHelpers;
import androidx.core.view.OneShotPreDrawListener;
import stdhelpers.StdHelpers;

public final class HomeAnonymousClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeAnonymousFragment fragment;

    public HomeAnonymousClickListener(HomeAnonymousFragment homeAnonymousFragment, int i) {
        this.actionId = i;
        this.fragment = homeAnonymousFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeAnonymousFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                Inset inset = HomeAnonymousFragment.DEFAULT_INSET;
                Checks.checkNotNullParameter(fragment, "this$0");
                fragment.getAnalyticsHelper();
                AnalyticsTracker.send(DemoModeSignInClickEvent.INSTANCE);
                Checks.navigateSafely(NavigationHelpers.findNavController(fragment), new NavAction(R.id.action_homeFragment_to_welcomeFragment));
                return;
            }
            default: {
                Inset inset = HomeAnonymousFragment.DEFAULT_INSET;
                Checks.checkNotNullParameter(fragment, "this$0");
                MigrationApi listener = fragment.parentListener;
                // parentListener is null before attach, after detach, or when the parent is not a
                // MigrationApi, so the click is then ignored.
                if (listener != null) {
                    // The cast assumes the parent listener is a HomeFragment.
                    RenleVik switcher = (RenleVik) ((HomeFragment) listener)
                            .findCachedView(R.id.fdsHomeFragmentDateSwitcher);
                    if (switcher != null) {
                        int lastIndex = StdHelpers.lastIndex(switcher.shownData);
                        // animateScroll is cleared before the task is queued, so it is already off
                        // when the pre-draw task runs.
                        switcher.animateScroll = false;
                        ViewPager2 pager = (ViewPager2) switcher.getPager();
                        if (pager != null) {
                            // OneShotPreDrawListener runs the task once, just before the pager's
                            // next draw, then removes itself.
                            OneShotPreDrawListener.add(pager, new PreDrawTask(pager, switcher, lastIndex, 0));
                        }
                    }
                }
                return;
            }
        }
    }
}
