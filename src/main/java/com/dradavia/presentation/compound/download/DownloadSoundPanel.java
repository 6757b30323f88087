/*
 * Manages a download panel with two pairs of buttons: download-all and select in the default
 * state, and cancel and download-selected in multi-select. Button clicks reach the static
 * handlers, which switch the pair with setMultiSelect and then pass the new mode to the owning
 * CoughSoundsFragment through the ProcessNowListener. The fragment's adapter and playback view
 * model are reached that way. Download-selected also starts a sync job and logs an analytics
 * event. All view lookups go through findCachedView, which remembers each view it finds by id.
 */
package com.dradavia.presentation.compound.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics2.AnalyticsTracker;
import analytics2.ListViewMultipleCoughDownloadEvent;

import app.display.Checks;

import com.coughtracker.R;

import coroutines.CoroutineLauncher;

import app.cough.ui.CoughSoundsFragment;
import app.cough.ui.ProcessNowClickListener;

import panel.PanelClickListener;
import panel.ProcessNowListener;

import app.playback.PlaybackViewModel;
import app.playback.SyncAllJob;

import net.renvanix.ViewModelScopeKt;

import java.util.LinkedHashMap;

public final class DownloadSoundPanel extends LinearLayout {
    /**
     * Maps view ids, stored as boxed Integers, to the views found under this panel. findCachedView
     * fills it lazily, so findViewById runs for an id only until it first succeeds.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Records which button pair is shown. It is written only at the end of setMultiSelect, so it
     * already holds the new mode when the static handlers read it.
     */
    public boolean isMultiSelect;
    /**
     * Receiver for panel actions and may stay null; the handlers then still swap buttons but
     * notify nobody. The handlers cast it to ProcessNowClickListener, so any other implementation
     * makes them throw ClassCastException.
     */
    public ProcessNowListener clickListener;
    public static final int STATE_DEFAULT = 0;

    public DownloadSoundPanel(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
        // Inflates the layout with this panel as its root, so the four button ids below are
        // children of the panel. Each click listener is attached only if its view exists.
        LayoutInflater.from(context).inflate(R.layout.layout_download_sounds_panel, this);
        TextView button = (TextView)this.findCachedView(R.id.tvDownloadAllCoughsBtn);
        if (button != null) {
            button.setOnClickListener(new PanelClickListener(this, 0));
        }

        button = (TextView)this.findCachedView(R.id.tvCancelBtn);
        if (button != null) {
            button.setOnClickListener(new PanelClickListener(this, 1));
        }

        button = (TextView)this.findCachedView(R.id.tvSelectCoughsBtn);
        if (button != null) {
            button.setOnClickListener(new PanelClickListener(this, 2));
        }

        button = (TextView)this.findCachedView(R.id.tvDownloadSelectedBtn);
        if (button != null) {
            button.setOnClickListener(new PanelClickListener(this, 3));
        }

    }

    public final void setProcessNowClickListener(ProcessNowListener listener) {
        clickListener = listener;
    }

    /**
     * Shows cancel and download-selected, then switches the fragment's adapter into multi-select.
     * isMultiSelect is true on this path, so the queuedTracks clearing below never runs here.
     */
    public static void enterMultiSelect(DownloadSoundPanel this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.setMultiSelect(true);
        ProcessNowListener listener = this$0.clickListener;
        if (listener != null) {
            boolean multiSelect = this$0.isMultiSelect;
            ProcessNowClickListener processNowListener = (ProcessNowClickListener)listener;
            int defaultIndex = CoughSoundsFragment.DEFAULT_INDEX;
            CoughSoundsFragment fragment = processNowListener.owner;
            fragment.getAdapter().setMultiSelect(multiSelect);
            if (!multiSelect) {
                fragment.getPanelViewModel().queuedTracks.clear();
            }
        }

    }

    /**
     * Restores the default buttons and turns the adapter's multi-select off. Because the flag is
     * now false, it also empties the view model's queuedTracks, so no pick survives the cancel.
     */
    public static void exitMultiSelect(DownloadSoundPanel this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.setMultiSelect(false);
        ProcessNowListener listener = this$0.clickListener;
        if (listener != null) {
            boolean multiSelect = this$0.isMultiSelect;
            ProcessNowClickListener processNowListener = (ProcessNowClickListener)listener;
            int defaultIndex = CoughSoundsFragment.DEFAULT_INDEX;
            CoughSoundsFragment fragment = processNowListener.owner;
            fragment.getAdapter().setMultiSelect(multiSelect);
            if (!multiSelect) {
                fragment.getPanelViewModel().queuedTracks.clear();
            }
        }

    }

    /**
     * Leaves multi-select and launches a SyncAllJob in the playback view model's coroutine scope.
     * It then resets the adapter and the fragment's selection and records the analytics event.
     * With no listener set, only the button swap happens.
     */
    public static void downloadSelected(DownloadSoundPanel this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.setMultiSelect(false);
        ProcessNowListener listener = this$0.clickListener;
        if (listener != null) {
            ProcessNowClickListener processNowListener = (ProcessNowClickListener)listener;
            int defaultIndex = CoughSoundsFragment.DEFAULT_INDEX;
            CoughSoundsFragment fragment = processNowListener.owner;
            PlaybackViewModel viewModel = fragment.getPanelViewModel();
            CoroutineLauncher.launch(ViewModelScopeKt.viewModelScope(viewModel), null, 0, new SyncAllJob(viewModel, null), 3);
            fragment.getAdapter().setMultiSelect(false);
            fragment.clearSelection();
            AnalyticsTracker.dispatch(ListViewMultipleCoughDownloadEvent.INSTANCE);
        }

    }

    /**
     * Download-all and select become GONE (8) in multi-select and VISIBLE (0) otherwise, while
     * cancel and download-selected take the opposite state. The flag is stored last.
     */
    private final void setMultiSelect(boolean multiSelect) {
        View button = (TextView)this.findCachedView(R.id.tvDownloadAllCoughsBtn);
        int shown = 0;
        int visibility;
        if (button != null) {
            if (multiSelect) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            button.setVisibility(visibility);
        }

        button = (TextView)this.findCachedView(R.id.tvSelectCoughsBtn);
        if (button != null) {
            if (multiSelect) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            button.setVisibility(visibility);
        }

        button = (TextView)this.findCachedView(R.id.tvCancelBtn);
        if (button != null) {
            if (multiSelect) {
                visibility = shown;
            } else {
                visibility = 8;
            }

            button.setVisibility(visibility);
        }

        button = (TextView)this.findCachedView(R.id.tvDownloadSelectedBtn);
        if (button != null) {
            if (multiSelect) {
                visibility = shown;
            } else {
                visibility = 8;
            }

            button.setVisibility(visibility);
        }

        this.isMultiSelect = multiSelect;
    }

    /**
     * Restores the default buttons and disables download-selected. setMultiSelect only changes
     * visibility, so the enabled state is reset here separately, and no listener is notified.
     */
    public final void resetState() {
        this.setMultiSelect(false);
        TextView downloadSelectedButton = (TextView)this.findCachedView(R.id.tvDownloadSelectedBtn);
        if (downloadSelectedButton != null) {
            downloadSelectedButton.setEnabled(false);
        }

    }

    /**
     * A view missing now is not cached, so it is looked up again on the next call.
     */
    public final View findCachedView(int viewId) {
        Integer key = viewId;
        LinkedHashMap cache = this.viewCache;
        View view = (View)cache.get(key);
        if (view == null) {
            view = this.findViewById(viewId);
            View found;
            if (view != null) {
                found = view;
                cache.put(viewId, found);
            } else {
                found = null;
            }

            view = found;
        }

        return view;
    }
}
