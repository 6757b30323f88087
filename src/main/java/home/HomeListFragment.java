/*
 * Fragment that shows the cough history list held by HomeViewModel. The ViewModel and the
 * CoughHistoryAdapter are both built lazily through FragmentProducer instances, so neither exists
 * until its first getValue call. initData styles the top shadow view, attaches the adapter to the
 * RecyclerView, and observes coughsListData under getViewLifecycleOwner(), with AppDispatchLambda
 * handling each update. Views are looked up through findCachedView, whose cache is emptied in
 * onDestroyView. onResume records a list-opened analytics event.
 */
package home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;

import app.dashboard.HomeViewModel;

import analytics2.AnalyticsTracker;
import analytics2.ListViewOpenedEvent;

import java.util.LinkedHashMap;

import app.connectivity.BaseFragment;

import app.ui.adapter2.CoughHistoryAdapter;
import history.CoughHistoryCallbacks;

import runtime.ClassReferences;

public final class HomeListFragment extends BaseFragment implements CoughHistoryCallbacks {

    public static final migration.Inset Companion = new migration.Inset(29, 0);
    public final base.SyncLazy adapter;
    /**
     * Maps view ids to views found under getView(). It must be cleared when the view is destroyed,
     * or lookups would keep returning views from the old hierarchy.
     */
    public final LinkedHashMap viewCache;
    public final ViewModelLazy viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public static final String TAG = HomeListFragment.class.getName();

    public HomeListFragment() {
        super(R.layout.home_list_fragment);
        this.viewCache = new LinkedHashMap();
        FragmentProducer ownerProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        // The owner is resolved once and shared by the store and extras producers, so the
        // ViewModel's store and creation extras come from the same owner.
        base.LazyHolder ownerLazy = helpers.Helpers.lazyWithMode(3, new producers.OwnerProducer(ownerProducer, 10));
        this.viewModel = support.ViewModelLazies.create(this, ClassReferences.get(HomeViewModel.class), new owners.StoreProducer(ownerLazy, 5), new owners.ExtrasProducer(ownerLazy, 5), factoryProducer);
        // Created on the first getValue call, which happens in initData when the adapter is
        // attached.
        this.adapter = helpers.Helpers.lazy(new FragmentProducer(this, 0));
    }

    @Override
    public final void initData(Bundle bundle) {
        View findCachedView = findCachedView(R.id.viewHomeListFragmentTopShadow);
        // The shadow view is styled only when it is found: it gets a rounded shape with elevation
        // and a thin outline.
        if (findCachedView != null) {
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeBuilder = com.google.android.material.shape.ShapeAppearanceModel.builder();
            float cornerDimension = getResources().getDimension(R.dimen.md_half_dimen);
            shapeBuilder.setAllCornerSizes(new com.google.android.material.shape.AbsoluteCornerSize(cornerDimension));
            com.google.android.material.shape.ShapeAppearanceModel shapeModel = shapeBuilder.build();
            com.google.android.material.shape.MaterialShapeDrawable drawable = new com.google.android.material.shape.MaterialShapeDrawable(shapeModel);
            // A fill colour of 0 is fully transparent, so only the elevation shadow and the stroke
            // are visible.
            drawable.setFillColor(ColorStateList.valueOf(0));
            drawable.setElevation(getResources().getDimension(R.dimen.md_quarter_dimen));
            float dimension = getResources().getDimension(R.dimen.divider_size);
            Context requireContext = requireContext();
            app.display.Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
            drawable.setStroke(dimension, androidx.core.content.ContextCompat.getColor(requireContext, R.color.resolutionBlue));
            findCachedView.setBackground(drawable);
        }
        ((RecyclerView) findCachedView(R.id.rvHomeListFragment)).setItemAnimator(null);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvHomeListFragment);
        if (recyclerView != null) {
            recyclerView.setAdapter((CoughHistoryAdapter) this.adapter.getValue());
        }
        ((HomeViewModel) this.viewModel.getValue()).coughsListData.observe(getViewLifecycleOwner(), new app.observer.FunctionObserver(6, new AppDispatchLambda(this, 0)));
    }

    @Override
    public final void initViews() {
        // Only empties the view cache. Because onDestroyView calls it, the next view hierarchy is
        // searched afresh instead of reusing destroyed views.
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        onScreenResumed();
        // Sent on every resume, including returns from other screens, not only on first creation.
        AnalyticsTracker.dispatch(ListViewOpenedEvent.INSTANCE);
    }

    /**
     * Returns the cached view for id, or else searches getView() and caches the result only on a
     * hit. When there is no view yet or the id is absent, it returns null and caches nothing, so a
     * later call tries again.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(id);
        View view = (View) linkedHashMap.get(valueOf);
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (view = view2.findViewById(id)) != null) {
                linkedHashMap.put(valueOf, view);
            }
        }
        return view;
    }
}
