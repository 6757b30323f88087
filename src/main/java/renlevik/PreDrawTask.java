/*
 * Fires once on the pager's next pre-draw pass after a mode-0 RenleVikTask registers it through
 * OneShotPreDrawListener. It forwards its position to a mode-1 RenleVikTask, which calls
 * RenleVik.selectPage.
 */
package renlevik;

import androidx.viewpager2.widget.ViewPager2;

import logging.DebugLog;

import com.dradavia.presentation.compound.renlevik.RenleVik;

/**
 * Both modes log and then post a mode-1 RenleVikTask, so page selection waits for a later
 * loop pass. The ViewPager2 argument is not kept.
 */
public final class PreDrawTask implements Runnable {
    public final int mode;
    public final RenleVik switcher;
    public final int position;

    /**
     * mode is stored, but run takes the same path for 0 and for every other value.
     */
    public PreDrawTask(ViewPager2 viewPager2, RenleVik renleVik, int position, int mode) {
        this.mode = mode;
        this.switcher = renleVik;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        RenleVik renleVik = this.switcher;
        switch (mode) {
            case 0:
                DebugLog.logTagged("FLOW_DEBUG_TAG", "vpRenleVik?.doOnPreDraw", false);
                int initialPosition = RenleVik.INITIAL_POSITION;
                ViewPager2 viewPager2 = (ViewPager2) renleVik.getPager();
                // If the switcher has no pager at this point, nothing is posted and the position
                // is never selected.
                if (viewPager2 != null) {
                    viewPager2.post(new RenleVikTask(renleVik, position, 1));
                    return;
                }
                return;
            default:
                DebugLog.logTagged("FLOW_DEBUG_TAG", "vpRenleVik?.doOnPreDraw", false);
                int defaultPosition = RenleVik.INITIAL_POSITION;
                ViewPager2 pager = (ViewPager2) renleVik.getPager();
                if (pager != null) {
                    pager.post(new RenleVikTask(renleVik, position, 1));
                    return;
                }
                return;
        }
    }
}
