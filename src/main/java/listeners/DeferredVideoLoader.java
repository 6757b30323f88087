package listeners;

import android.view.View;

import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;

/**
 * Loads a tutorial video into the help center's player once the player has been laid out, then
 * stops listening.
 */
public final class DeferredVideoLoader implements View.OnLayoutChangeListener {
    public final HelpCenterFragment fragment;
    public final String videoId;

    public DeferredVideoLoader(HelpCenterFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        HelpCenterFragment.loadTutorialVideo(fragment, videoId);
    }
}
