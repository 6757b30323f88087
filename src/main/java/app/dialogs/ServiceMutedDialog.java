/*
 * Shows the service-muted layout and gives its resume button a shared ClickListener built with
 * this dialog and code 8. The button lookup goes through viewCache, which onDestroyView empties so
 * that views of a destroyed hierarchy are not reused.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.dialog.SimpleDialogFragment;
import app.ui.listeners.ClickListener;

import com.coughtracker.R;

import java.util.LinkedHashMap;

public final class ServiceMutedDialog extends SimpleDialogFragment {
    // Views looked up by id, cleared when the view is destroyed.
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Fully qualified class name, shared by all instances.
     */
    public static final String TAG = ServiceMutedDialog.class.getName();

    public ServiceMutedDialog() {
        super(R.layout.dialog_service_muted);
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final void setupClickListeners() {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(R.id.tvResumeBtn);
        // A cache hit skips the search. On a miss the view is found under the root and cached only
        // when found, so a null root or an absent id caches nothing.
        var view = (View) cache.get(key);
        if (view == null) {
            View root = getView();
            view = root != null ? root.findViewById(R.id.tvResumeBtn) : null;
            if (view != null) {
                cache.put(key, view);
            }
        }
        // A null view casts to null, which leaves the button without a listener.
        var appCompatTextView = (AppCompatTextView) view;
        if (appCompatTextView != null) {
           appCompatTextView.setOnClickListener(new ClickListener(this, 8));
        }
    }

    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
