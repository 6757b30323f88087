package v7;

import android.view.View;

import app.cough.ui.ProcessNowClickListener;
import app.playback.PlaybackViewHolder;

/**
 * Click listeners merged into one class; kind selects the action. Kind 4 is a playback row's
 * play/pause button (first: the tab's ProcessNowClickListener, second: the row's holder).
 */
public final class h_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public h_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        ProcessNowClickListener listener = (ProcessNowClickListener) this.first;
        PlaybackViewHolder holder = (PlaybackViewHolder) this.second;
        // Without a listener the click does nothing; the row is looked up at click time.
        if (listener != null) {
            listener.owner.getPanelViewModel().togglePlayback(holder.c());
        }
    }
}
