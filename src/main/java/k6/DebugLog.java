package k6;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/** Logging (handed on to logging.DebugLog) and the pause countdown animation. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(Object owner, String message) {
        logging.DebugLog.log(owner, message);
    }

    /** Runs the progress bar down from progressPercent to 0 over remainingMillis. */
    public static ObjectAnimator animateProgress(ProgressBar progressBar, int progressPercent, long remainingMillis) {
        progressBar.setMax(100);
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressPercent, 0);
        animator.setDuration(remainingMillis);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
