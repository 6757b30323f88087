package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment on a layout: subclasses wire their buttons in setupClickListeners, once the
 * view exists, and drop their cached views in clearViewCache.
 */
public abstract class SimpleDialogFragment extends DialogFragment {
    public SimpleDialogFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract void clearViewCache();

    public abstract void setupClickListeners();

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
    }
}
