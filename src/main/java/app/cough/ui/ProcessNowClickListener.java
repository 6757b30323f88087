package app.cough.ui;

import panel.ProcessNowListener;

/** Ties the playback rows and the download panel to the cough sounds tab that shows them. */
public final class ProcessNowClickListener implements ProcessNowListener {
    public final CoughSoundsFragment owner;

    public ProcessNowClickListener(CoughSoundsFragment owner) {
        this.owner = owner;
    }
}
