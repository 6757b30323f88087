/*
 * Shows the cough chart and the list of triggers, and queues the first-run dialogs for the home
 * screen. The HomeViewModel and the trigger adapter are created lazily on first use. In initData,
 * three LiveData observers and two coroutines are bound to the view lifecycle, and the list, chart
 * and add button are wired. View lookups go through an id-keyed cache, which must be cleared
 * whenever the view is destroyed. showDialogs takes a list of dialogs and shows its head,
 * attaching a task that holds the rest of the list. runDialogAction launches a step action on the
 * view model's scope. The host is the parent fragment; it is set on attach and cleared on detach.
 */
package com.dradavia.presentation.main.fragments.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;
import com.dradavia.presentation.compound.newchart.CoughsChartView;

import app.dashboard.HomeViewModel;
import app.dashboard.StepActionRunner;

import analytics2.AnalyticsTracker;
import analytics2.ChartViewOpenedEvent;

import app.connectivity.BaseFragment;

import migration.Inset;

import app.compose.TypeUtils;

import core.ResourcesProvider;

import app.display.Checks;

import app.ui.dialog.BaseDialogFragment;

import app.ui.listeners.ClickListener;

import app.dialogs.DownloadReminderDialog;

import home.HomeChartActionTask;
import home.HomeChartCallback;
import home.HomeChartHost;
import home.HomeChartProvider;
import home.HomeChartResultHandler;
import home.HomeChartStateCollector;
import home.OverscrollTouchListener;
import home.TriggersLoader;

import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Lazy;

import util.Paths;

import net.renvanix.ViewModelScopeKt;

import reflect.ReflectionFactory;

import collections.CollectionUtils;

import coroutines.CoroutineLauncher;

import app.observer.FunctionObserver;

import steps.StepAction;

import actions.DefaultStepAction;
import actions.ReminderStepAction;

import app.trigger.TriggerListAdapter;

public final class HomeChartFragment extends BaseFragment {
    public static final Inset FACTORY = new Inset(28, 0);
    public static final String TAG = HomeChartFragment.class.getName();
    public ViewModelProvider.Factory viewModelFactory;
    public HomeChartHost host;
    public final Lazy triggerAdapter$delegate;
    public final ViewModelLazy viewModel$delegate;

    /**
     * Maps view ids to views found in the current view hierarchy; it is emptied through initViews
     * in onDestroyView, so views from a destroyed hierarchy are never returned.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    public HomeChartFragment() {
        super(R.layout.home_chart_fragment);
        HomeChartProvider ownerProducer = new HomeChartProvider(this, 1);
        HomeChartProvider factoryProducer = new HomeChartProvider(this, 2);
        Lazy storeProducer = Paths.lazy(3, new ResourcesProvider(ownerProducer, 9));
        // Nothing is built here; the HomeViewModel is resolved on the first getViewModel call,
        // using the store and extras suppliers that share storeProducer and the factory from
        // factoryProducer.
        this.viewModel$delegate = TypeUtils.viewModels(
                this,
                ReflectionFactory.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(storeProducer, 4),
                new ViewModelExtrasProvider(storeProducer, 4),
                factoryProducer
        );
        // The adapter lives as long as the fragment, not the view, so the same instance is
        // reattached each time initData runs.
        this.triggerAdapter$delegate = Paths.lazy(new HomeChartProvider(this, 0));
    }

    /**
     * With an empty list the queue counts as finished and cough data is refreshed; otherwise only
     * the head is shown, e.g. for [A, B], A is shown and its task receives [B].
     */
    public static final void showDialogs(HomeChartFragment this$0, List<? extends BaseDialogFragment> dialogs) {
        this$0.getClass();
        if (dialogs.isEmpty()) {
            this$0.getViewModel().refreshCoughData(true);
            return;
        }
        // Works on a mutable copy, so removing the head leaves the caller's list untouched; remove
        // drops only the first occurrence if the same dialog appears twice.
        ArrayList deque = CollectionUtils.toMutableList(dialogs);
        BaseDialogFragment dialog = (BaseDialogFragment) CollectionUtils.first(dialogs);
        deque.remove(dialog);
        FragmentManager fm = this$0.getChildFragmentManager();
        Checks.checkNotNullExpressionValue(fm, "childFragmentManager");
        HomeChartActionTask action = new HomeChartActionTask(dialog, this$0, deque);
        dialog.getClass();
        // Reuse an already attached instance of the dialog if there is one
        Fragment existing = fm.findFragmentByTag(dialog.getScreenName());
        // A fragment found under the tag that is not a BaseDialogFragment is ignored, and the
        // passed dialog is used instead.
        BaseDialogFragment dialogFrag = existing instanceof BaseDialogFragment ? (BaseDialogFragment) existing : null;
        if (dialogFrag == null) {
            dialogFrag = dialog;
        }
        // The task is set even on a reused instance, so an already attached dialog also gets the
        // current remainder of the queue.
        dialogFrag.actionTask = action;
        // An already added dialog is not shown again, so no second copy is added under the same
        // tag.
        if (!dialogFrag.isAdded()) {
            dialogFrag.show(fm, dialog.getScreenName());
        }
    }

    /**
     * Download reminder dialogs run ReminderStepAction and every other dialog runs
     * DefaultStepAction; the launch is tied to the view model's scope rather than to the view.
     */
    public static final void runDialogAction(HomeChartFragment this$0, BaseDialogFragment dialog) {
        StepAction handler = (dialog instanceof DownloadReminderDialog) ? ReminderStepAction.INSTANCE : DefaultStepAction.INSTANCE;
        HomeViewModel viewModel = this$0.getViewModel();
        CoroutineLauncher.launch(ViewModelScopeKt.viewModelScope(viewModel), null, 0, new StepActionRunner(viewModel, handler, null), 3);
    }

    @Override
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override
    public final void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFrag = this.getParentFragment();
        // Stays null when there is no parent fragment or the parent does not implement
        // HomeChartHost.
        this.host = (parentFrag instanceof HomeChartHost) ? (HomeChartHost) parentFrag : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((RecyclerView) findViewCached(R.id.rvChartTriggersList)).setAdapter(null);
        initViews();
    }

    @Override
    public final void onDetach() {
        this.host = null;
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        onScreenResumed();
        AnalyticsTracker.dispatch(ChartViewOpenedEvent.INSTANCE);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Each view found here is null-checked, so wiring is skipped for any view the layout
        // lacks.
        RecyclerView triggersRecyclerView = (RecyclerView) findViewCached(R.id.rvChartTriggersList);
        if (triggersRecyclerView != null) {
            triggersRecyclerView.setItemAnimator(null);
            this.requireContext();
            // Vertical orientation, not reversed.
            triggersRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            TriggerListAdapter adapter = (TriggerListAdapter) triggerAdapter$delegate.getValue();
            triggersRecyclerView.setAdapter(adapter);
        }

        HomeViewModel viewModel = getViewModel();
        LiveData dateRangeData = viewModel.dateRange;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HomeChartResultHandler dateRangeHandler = new HomeChartResultHandler(this, 1);
        FunctionObserver observer = new FunctionObserver(5, dateRangeHandler);
        // Observers are bound to the view lifecycle, not the fragment, so they are removed on
        // onDestroyView and are not registered twice when the view is recreated.
        dateRangeData.observe(viewLifecycleOwner, observer);

        LiveData visibleStateData = viewModel.visibleState;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        HomeChartResultHandler visibleStateHandler = new HomeChartResultHandler(this, 2);
        FunctionObserver observer2 = new FunctionObserver(5, visibleStateHandler);
        visibleStateData.observe(viewLifecycleOwner2, observer2);

        LiveData uiStateData = viewModel.getGroupedTriggerItems();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        HomeChartResultHandler uiStateHandler = new HomeChartResultHandler(this, 3);
        FunctionObserver observer3 = new FunctionObserver(5, uiStateHandler);
        uiStateData.observe(viewLifecycleOwner3, observer3);

        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Checks.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        // Runs in the view's lifecycle scope and is cancelled together with the view.
        CoroutineLauncher.launch(ViewModelScopeKt.lifecycleScope(viewLifecycleOwner4), null, 0, new HomeChartStateCollector(this, null), 3);

        CoughsChartView coughsChartView = (CoughsChartView) findViewCached(R.id.chartViewFragmentHomeChart);
        if (coughsChartView != null) {
            coughsChartView.setOnMarkerClickLister(new HomeChartCallback(this));
        }

        MaterialButton addCustomTriggerBtn = (MaterialButton) findViewCached(R.id.mpAddTriggersBtn);
        if (addCustomTriggerBtn != null) {
            addCustomTriggerBtn.setOnClickListener(new ClickListener(this, 10));
        }

        // The target and the view passed to OverscrollTouchListener are the same chart view.
        View targetView = (CoughsChartView) findViewCached(R.id.chartViewFragmentHomeChart);
        if (targetView != null) {
            CoughsChartView parent = (CoughsChartView) findViewCached(R.id.chartViewFragmentHomeChart);
            Checks.checkNotNullExpressionValue(parent, "chartViewFragmentHomeChart");
            HomeChartResultHandler handler = new HomeChartResultHandler(this, 0);
            OverscrollTouchListener listener = new OverscrollTouchListener(parent, handler);
            targetView.setOnTouchListener(listener);
        }

        // The first-run dialogs (demo welcome, download reminder, tutorial) queue up once the
        // chart is shown.
        CoroutineLauncher.launch(ViewModelScopeKt.lifecycleScope(getViewLifecycleOwner()), null, 0, new TriggersLoader(this, null), 3);
    }

    // Looks a view up by id, remembering it in the view cache
    public final View findViewCached(int id) {
        LinkedHashMap map = this.viewCache;
        Object cached = map.get(id);
        // Misses are not cached, so a missing id is searched again on each call; null is returned
        // when there is no view yet or no match.
        if (cached == null) {
            View rootView = this.getView();
            if (rootView == null || (cached = rootView.findViewById(id)) == null) {
                cached = null;
            } else {
                map.put(id, cached);
            }
        }
        return (View) cached;
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel$delegate.getValue();
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE; with a visible list, true shows the empty block and
     * hides the title group, and false does the reverse, while with a hidden list both are gone.
     */
    public final void updateEmptyState(boolean listRequested) {
        LinearLayoutCompat emptyBlock = (LinearLayoutCompat) findViewCached(R.id.llTriggersEmptyBlock);
        Checks.checkNotNullExpressionValue(emptyBlock, "llTriggersEmptyBlock");
        boolean show = listRequested;
        if (show) {
            RecyclerView list = (RecyclerView) findViewCached(R.id.rvChartTriggersList);
            Checks.checkNotNullExpressionValue(list, "rvChartTriggersList");
            show = list.getVisibility() == View.VISIBLE;
        }
        emptyBlock.setVisibility(show ? 0 : 8);
        Group buttonGroup = (Group) findViewCached(R.id.groupTriggerTitle);
        Checks.checkNotNullExpressionValue(buttonGroup, "groupTriggerTitle");
        boolean showGroup = false;
        if (!listRequested) {
            RecyclerView list2 = (RecyclerView) findViewCached(R.id.rvChartTriggersList);
            Checks.checkNotNullExpressionValue(list2, "rvChartTriggersList");
            showGroup = list2.getVisibility() == View.VISIBLE;
        }
        buttonGroup.setVisibility(showGroup ? 0 : 8);
    }
}
