/*
 * Shows the service-stopped layout with a cancel button and a resume button, wired to
 * ServiceStoppedClickListener with codes 0 and 1. Callers set resumeCallback; the resume click
 * runs it and onDismiss drops it. Views are looked up through findCachedView, and the cache is
 * emptied in onDestroyView.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.dialog.SimpleDialogFragment;

import com.coughtracker.R;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceStoppedDialog extends SimpleDialogFragment {
    // Views looked up by id, cleared when the view is destroyed.
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Optional action for the resume button; when null, resume only dismisses. The listener reads
     * it at click time, so a value set after setupClickListeners still takes effect.
     */
    public kotlin.jvm.functions.Function0 resumeCallback;

    /**
     * Fully qualified class name, shared by all instances.
     */
    public static final String TAG = ServiceStoppedDialog.class.getName();

    public ServiceStoppedDialog() {
        super(R.layout.dialog_service_stopped);
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final void setupClickListeners() {
        // A missing view gives null and leaves that button without a listener.
        View view = findCachedView(R.id.tvCancelBtn);
        AppCompatTextView appCompatTextView = null;
        if (view != null) {
            appCompatTextView = (AppCompatTextView) view;
        }
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(new ServiceStoppedClickListener(this, 0));
        }
        View resumeView = findCachedView(R.id.tvResumeBtn);
        AppCompatTextView resumeButton = null;
        if (resumeView != null) {
            resumeButton = (AppCompatTextView) resumeView;
        }
        if (resumeButton != null) {
            resumeButton.setOnClickListener(new ServiceStoppedClickListener(this, 1));
        }
    }

    /**
     * Returns the cached view for id, or else looks it up under the root view and caches it. A
     * null root or a missing id returns null and caches nothing, so a later call retries.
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
        super.onDestroyView();
        clearViewCache();
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Cleared on dismissal so the dialog no longer holds the callback; after this, a resume
        // click on the same instance would only dismiss.
        this.resumeCallback = null;
        super.onDismiss(dialogInterface);
    }
}
