/*
 * Shows the token from the navigation arguments in one TextView. The arguments are read lazily
 * through NavArgsLazy into a TestFragmentArgsHolder. The TextView lookup is cached in viewCache
 * until onDestroyView clears it.
 */
package com.dradavia.presentation.main.fragments.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.s1_2;

import com.coughtracker.R;

import app.connectivity.BaseFragment;

import java.util.LinkedHashMap;

import androidx.navigation.NavArgsLazy;

import ti.TestFragmentArgsHolder;
import kotlin.jvm.internal.Reflection;


public final class TestFragment extends BaseFragment {
    /**
     * Resolved on the first getValue, which happens in initData.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TestFragmentArgsHolder.class), new s1_2(this, 13));
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public TestFragment() {
        super(R.layout.fragment_test);
    }

    @Override // app.connectivity.BaseFragment
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override // app.connectivity.BaseFragment
    public final void initData(Bundle bundle) {
        LinkedHashMap linkedHashMap = this.viewCache;
        // Boxed once so get and put use the same Integer key.
        Integer numValueOf = Integer.valueOf(R.id.tvFragmentTestToken);
        View view = (View) linkedHashMap.get(numValueOf);
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(R.id.tvFragmentTestToken) : null;
            // Only a found view is cached; a miss leaves the map unchanged and the text is not
            // set.
            if (view != null) {
                linkedHashMap.put(numValueOf, view);
            }
        }
        TextView textView = (TextView) view;
        if (textView != null) {
            // For a token "abc" the label reads "token: abc".
            textView.setText("token: " + ((TestFragmentArgsHolder) this.args.getValue()).args.getToken());
        }
    }
}
