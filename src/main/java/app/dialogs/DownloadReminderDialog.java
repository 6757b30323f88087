/*
 * Shows the download reminder layout and wires its cancel and positive buttons to
 * DownloadReminderClickListener with codes 0 and 1. Button views come through findCachedView,
 * which remembers each lookup in viewCache. onDestroyView empties that cache, so a later view
 * hierarchy is never served views from a destroyed one.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.dialog.BaseDialogFragment;

import com.coughtracker.R;

import java.util.LinkedHashMap;

public final class DownloadReminderDialog extends BaseDialogFragment {
    // Views looked up by id, cleared when the view is destroyed.
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public static final int initialAction = 0;

    public DownloadReminderDialog() {
        super(R.layout.dialog_download_reminder);
    }

    @Override
    public final void releaseViews() {
        viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        // Reports the fully qualified class name as the screen name.
        return DownloadReminderDialog.class.getName();
    }

    @Override
    public final void initViews() {
        // A button may be absent, or the view may not exist yet; then findCachedView returns null
        // and that button gets no listener.
        View view = findCachedView(R.id.tvCancelBtn);
        AppCompatTextView appCompatTextView = null;
        if (view != null) {
            appCompatTextView = (AppCompatTextView) view;
        }
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(new DownloadReminderClickListener(this, 0));
        }
        View positiveView = findCachedView(R.id.tvPositiveBtn);
        AppCompatTextView positiveButton = null;
        if (positiveView != null) {
            positiveButton = (AppCompatTextView) positiveView;
        }
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new DownloadReminderClickListener(this, 1));
        }
    }

    /**
     * Returns the cached view for id, or else looks it up under the fragment's root view and
     * caches it. A missing root (before the view exists or after it is destroyed) or a missing id
     * yields null and stores nothing, so the next call tries again.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(id);
        View view = (View) cache.get(key);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(key, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void onDestroyView() {
        // The superclass tears down the view first, then releaseViews drops the cached references
        // to it.
        super.onDestroyView();
        releaseViews();
    }
}
