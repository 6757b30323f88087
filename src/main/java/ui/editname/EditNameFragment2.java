/*
 * Base for edit-name screens: it inflates the shared layout, wires the back and OK buttons and the
 * text field, and leaves title text, extra views, validation and submission to subclasses.
 * initData does the wiring in a fixed order and calls setupTitle and setupViews as hooks. Views
 * are looked up through a cache tied to one view hierarchy and emptied when that view is
 * destroyed.
 */
package ui.editname;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.r2_2;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.connectivity.BaseFragment;
import app.display.Checks;
import editor.EditorActionHandler;

import java.util.LinkedHashMap;

public abstract class EditNameFragment2 extends BaseFragment {
    /**
     * Maps view ids to views found in the current root, so entries only ever refer to views of one
     * hierarchy.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public ViewModelProvider.Factory viewModel;
    public static final int NO_ID = 0;
    public abstract boolean isValidName(final String name);

    public abstract void setupTitle();

    public abstract void setupViews();

    public abstract void submitName(final String name);

    public EditNameFragment2() {
        super(R.layout.edit_name_fragment);
    }

    // Looks a view up in the root layout once and caches it by id.
    public View findView(final int n) {
        // A miss is not cached: a null root or an absent id returns null, and the next call
        // searches again.
        View rootView = (View) viewCache.get(n);
        if (rootView == null) {
            rootView = getView();
            if (rootView != null) {
                rootView = rootView.findViewById(n);
                if (rootView != null) {
                    viewCache.put(n, rootView);
                } else {
                    rootView = null;
                }
            }
        }
        return rootView;
    }

    @Override
    public void initViews() {
        // Clearing here drops views of a destroyed hierarchy, so findView never hands them out
        // after the fragment gets a new view.
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public final void initData(final Bundle bundle) {
        final Object findView = findView(R.id.tvEditNameScreenTitle);
        final TextView textView = (TextView) findView;
        if (textView != null) {
            // The fixed title string is set first, so a subclass's setupTitle can replace it.
            textView.setText(R.string.edit_name_screen_title);
            setupTitle();
        }
        View rootView = getView();
        if (rootView != null) {
            Checks.setupRootView(rootView);
        }
        // The back arrow gets click type 0 and the OK button type 1, which EditNameClickListener
        // maps to leaving and submitting.
        final View view = findView(R.id.ivEditNameScreenBack);
        final AppCompatImageView appCompatImageView = (AppCompatImageView) view;
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new EditNameClickListener(this, 0));
        }
        final View view2 = findView(R.id.mbEditNameScreenOk);
        final MaterialButton materialButton = (MaterialButton) view2;
        if (materialButton != null) {
            materialButton.setOnClickListener(new EditNameClickListener(this, 1));
        }
        final Object findView2 = findView(R.id.tiedEditNameScreen);
        final TextInputEditText textInputEditText = (TextInputEditText) findView2;
        if (textInputEditText != null) {
            textInputEditText.addTextChangedListener(new r2_2(this, 3));
        }
        final View view3 = findView(R.id.tiedEditNameScreen);
        final TextInputEditText textInputEditText2 = (TextInputEditText) view3;
        if (textInputEditText2 != null) {
            textInputEditText2.setOnEditorActionListener(new EditorActionHandler(this, 1));
        }
        // Runs last, after every listener is attached, so a subclass can adjust the views already
        // wired.
        setupViews();
    }

}
