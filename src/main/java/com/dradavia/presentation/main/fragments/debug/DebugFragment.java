/*
 * Builds a debug screen backed by the UpdateViewModel, which is created lazily on its first
 * getValue call. initData wires four buttons, a log list that starts empty, three LiveData
 * observers and two StateFlow collectors, all tied to the view lifecycle owner. Every click
 * listener, result handler and collector is given this fragment. The view cache is emptied in
 * onDestroyView, so lookups after the view is recreated find the new hierarchy.
 */
package com.dradavia.presentation.main.fragments.debug;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;

import app.connectivity.BaseFragment;

import app.display.Checks;

import kotlin.Lazy;

import factory.ViewModelFactoryProducer;

import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import app.debug.DebugButtonClickListener;
import app.debug.DebugStateCollector;
import app.debug.DebugStateFlaggedCollector;
import app.debug.DebugResultHandler;

import app.debug2.DebugAdapter;

import app.sound.UpdateViewModel;

import kotlinx.coroutines.flow.StateFlow;

import coroutines.CoroutineLauncher;

import util.Paths;

import app.compose.TypeUtils;

import core.ResourcesProvider;

import reflection.AuthStateListener;

import net.renvanix.ViewModelScopeKt;

import app.observer.FunctionObserver;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class DebugFragment extends BaseFragment {

    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
    }

    @NonNull
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelLazy viewModel;

    public DebugFragment() {
        super(R.layout.debug_fragment);

        ViewModelFactoryProducer vmFactoryProducer = new ViewModelFactoryProducer(this, 2);

        s1_2 vmStore = new s1_2(this, 2);
        Lazy ownerProducer = Paths.createLazy(3, new ResourcesProvider(vmStore, 6));
        ViewModelStoreProvider ownerVal = new ViewModelStoreProvider(ownerProducer, 1);
        ViewModelExtrasProvider vmStoreProducer = new ViewModelExtrasProvider(ownerProducer, 1);
        // Resolving happens on the first getViewModel call, through the providers that share
        // ownerProducer.
        this.viewModel = TypeUtils.createViewModelLazy(this, AuthStateListener.kotlinClass(UpdateViewModel.class),
                ownerVal,
                vmStoreProducer,
                vmFactoryProducer);

    }

    @Override
    public final void initViews() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cached references to the destroyed views are dropped rather than
        // reused.
        initViews();
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        final View btnBack = (AppCompatImageView) findCachedView(R.id.ivDebugFragmentBack);
        // Each button gets its own index in DebugButtonClickListener, from 0 for back through 3
        // for share logs.
        btnBack.setOnClickListener(new DebugButtonClickListener(this, 0));

        final View btnGetConfigs = (MaterialButton) findCachedView(R.id.btnFragmentDebugGetConfigs);
        if (btnGetConfigs != null) {
            btnGetConfigs.setOnClickListener(new DebugButtonClickListener(this, 1));
        }

        final View btRefreshConfigs = (MaterialButton) findCachedView(R.id.btnFragmentDebugRefreshConfigs);
        if (btRefreshConfigs != null) {
            btRefreshConfigs.setOnClickListener(new DebugButtonClickListener(this, 2));
        }

        final View btnShareLogs = (MaterialButton) findCachedView(R.id.btnFragmentDebugShareLogs);
        if (btnShareLogs != null) {
            btnShareLogs.setOnClickListener(new DebugButtonClickListener(this, 3));
        }

        final RecyclerView rvLogs = (RecyclerView) findCachedView(R.id.rvDebugFragment);
        if (rvLogs != null) {
            // The adapter is given a new empty LinkedList, so the list shows nothing at first.
            rvLogs.setAdapter(new DebugAdapter(new LinkedList()));
        }

        final LiveData updateEvents = this.getViewModel().updateEvents;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        FunctionObserver observer = new FunctionObserver(2,
                new DebugResultHandler(this, 0));
        // Observing with the view lifecycle owner instead of the fragment lets LiveData remove
        // this observer when the view is destroyed, so a recreated view does not pile up duplicate
        // observers.
        updateEvents.observe(viewLifecycleOwner, observer);

        LiveData eventChannel = this.getViewModel().eventChannel;
        // Each LiveData gets its own handler index: 0 for updateEvents, 1 for eventChannel and 2
        // for connectivityState.
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new FunctionObserver(2,
                new DebugResultHandler(this, 1));
        eventChannel.observe(viewLifecycleOwner, observer);

        LiveData connectivityState = this.getViewModel().connectivityState;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new FunctionObserver(2,
                new DebugResultHandler(this, 2));
        connectivityState.observe(viewLifecycleOwner, observer);

        StateFlow stateFlow = this.getViewModel().updateState;
        LifecycleOwner lifecycleScope = this.getViewLifecycleOwner();
        Checks.checkNotNullExpressionValue(lifecycleScope, "viewLifecycleOwner");
        // The coroutine is launched in the scope taken from the view lifecycle owner. The
        // collector receives the flow, that owner, Lifecycle.State.STARTED and this fragment.
        CoroutineLauncher.launch(ViewModelScopeKt.getLifecycleScope(lifecycleScope),
                null,
                0,
                new DebugStateCollector(stateFlow,
                        lifecycleScope,
                        Lifecycle.State.STARTED,
                        null,
                        this),
                3);

        stateFlow = this.getViewModel().updateStatus;
        lifecycleScope = this.getViewLifecycleOwner();
        Checks.checkNotNullExpressionValue(lifecycleScope, "viewLifecycleOwner");
        // updateStatus goes to a different collector class than updateState, with the same owner,
        // state and fragment.
        CoroutineLauncher.launch(ViewModelScopeKt.getLifecycleScope(lifecycleScope),
                null,
                0,
                new DebugStateFlaggedCollector(stateFlow,
                        lifecycleScope,
                        Lifecycle.State.STARTED,
                        null,
                        this),
                3);

        // The share logs button is kept hidden
        View shareLogsButton = findCachedView(R.id.btnFragmentDebugShareLogs);
        if (shareLogsButton != null) {
            // The click listener set above stays attached, but a GONE view takes no space and
            // cannot be clicked, so the listener has no effect while the button is hidden.
            shareLogsButton.setVisibility(View.GONE);
        }

    }

    @Nullable
    public final View findCachedView(int viewId) {

        Integer key = (viewId);
        View view = (View) this.viewCache.get(key);
        if (view == null) {
            View viewGroup = this.getView();
            if(viewGroup != null) {
                view = viewGroup.findViewById(viewId);
                if (view != null) {
                    this.viewCache.put(key, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    /**
     * Every call goes through the ViewModelLazy, so the first call creates the view model and
     * later calls return the same instance.
     */
    public final UpdateViewModel getViewModel() {
        return (UpdateViewModel) this.viewModel.getValue();
    }
}
