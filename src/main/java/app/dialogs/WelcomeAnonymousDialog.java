/*
 * Shows the welcome layout for anonymous users with a single positive button, which gets a shared
 * ClickListener built with this dialog and code 9. The lookup is cached in viewCache, which
 * onDestroyView empties. getScreenName returns the class name held in dialogTag.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.dialog.BaseDialogFragment;
import app.ui.listeners.ClickListener;

import com.coughtracker.R;

import java.util.LinkedHashMap;

public final class WelcomeAnonymousDialog extends BaseDialogFragment {

    // Views looked up by id, cleared when the view is destroyed.
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final String dialogTag = WelcomeAnonymousDialog.class.getName();

    public static final int initialAction = 0;

    public WelcomeAnonymousDialog() {
        super(R.layout.dialog_welcome_anonymous_user);
    }

    @Override
    public final void releaseViews() {
        viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        return dialogTag;
    }

    @Override
    public final void initViews() {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(R.id.tvPositiveBtn);
        // A cache hit skips the search. On a miss the view is found under the root and cached only
        // when found, so a null root or an absent id caches nothing.
        View view = (View) cache.get(key);
        if (view == null) {
            View root = getView();
            view = root != null ? root.findViewById(R.id.tvPositiveBtn) : null;
            if (view != null) {
                cache.put(key, view);
            }
        }
        // A null view casts to null, which leaves the button without a listener.
        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(new ClickListener(this, 9));
        }
    }

    public final void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }
}
