/*
 * One class serves the panel's four buttons: each instance keeps its button number, and onClick
 * switches on it and calls the panel's static helpers.
 */
package panel;

import android.view.View;

import app.cough.ui.ProcessNowClickListener;
import com.dradavia.presentation.compound.download.DownloadSoundPanel;

/** The download panel's buttons: 0 download all, 1 cancel selecting, 2 select, 3 download selected. */
public final class PanelClickListener implements View.OnClickListener {
    public final DownloadSoundPanel panel;
    public final int button;

    public PanelClickListener(DownloadSoundPanel panel, int button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (button) {
            case 0:
                // Only a ProcessNowClickListener is acted on; any other listener, or none, leaves
                // the click without effect.
                if (panel.clickListener instanceof ProcessNowClickListener) {
                    ((ProcessNowClickListener) panel.clickListener).owner.downloadAll();
                }
                return;
            case 1:
                DownloadSoundPanel.exitMultiSelect(panel);
                return;
            case 2:
                DownloadSoundPanel.enterMultiSelect(panel);
                return;
            // Every number other than 0 to 2 lands here and downloads the selected items.
            default:
                DownloadSoundPanel.downloadSelected(panel);
        }
    }
}
