/*
 * Shows the account-disabled screen from a fixed layout and attaches a shared click listener to
 * its close button. The button is found once per view hierarchy and kept in a cache keyed by view
 * id. The cache is emptied when the view is destroyed, so a recreated view never gets a stale
 * button.
 */
package com.dradavia.presentation.main.fragments.welcome.disable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.coughtracker.R;

import app.display.Checks;

import java.util.LinkedHashMap;

import app.ui.listeners.ClickListener;

public final class DisableUserFragment extends Fragment {

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public DisableUserFragment() {
        super(R.layout.disable_user_fragment);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment instance outlives its view, so without this clear the next onViewCreated
        // would return the old, detached button from the cache.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer numValueOf = Integer.valueOf(R.id.btnAccountDisabledClose);
        View view2 = (View) linkedHashMap.get(numValueOf);
        // A missed lookup is not cached, so a later call tries findViewById again.
        if (view2 == null) {
            View view3 = getView();
            if (view3 != null) {
                int id2 = R.id.btnAccountDisabledClose;
                view2 = view3.findViewById(id2);
                if (view2 != null) {
                    linkedHashMap.put(Integer.valueOf(id2), view2);
                }
            } else {
                view2 = null;
            }
        }
        ImageButton imageButton = (ImageButton) view2;
        if (imageButton != null) {
            imageButton.setOnClickListener(new ClickListener(this, 19));
        }
    }
}
