/*
 * Updates the onboarding progress bar and text whenever the pager selects a page. Positions start
 * at zero, so the shown step is position plus one, and the total is the size of the page list.
 */
package pager;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.coughtracker.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;

import java.util.List;

/** Moves the onboarding progress bar and its "n/total" text with the selected page. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingFragment fragment;
    public final List pages;

    public PageChangeListener(OnBoardingFragment fragment, List pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public final void onPageSelected(int position) {
        // For example, position 2 of 5 pages sets progress 3 and the text "3/5".
        int step = position + 1;
        LinearProgressIndicator progress = (LinearProgressIndicator) fragment.findCachedView(R.id.piOnBoardingProgress);
        // Either view may be missing from the fragment's cached lookup; a null view is skipped.
        if (progress != null) {
            progress.setProgress(step);
        }
        TextView text = (TextView) fragment.findCachedView(R.id.tvOnBoardingProgress);
        if (text != null) {
            text.setText(step + "/" + pages.size());
        }
    }
}
