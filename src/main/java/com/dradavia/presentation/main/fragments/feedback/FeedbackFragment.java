/*
 * Runs the feedback entry screen. The back and send buttons go to FeedbackClickListener with
 * indices 0 and 1, the text field gets a text watcher and a bindEditText call, and the
 * ConnectivityViewModel's actionQueue is observed with the view lifecycle owner so that observer
 * is removed with the view. The view model is created lazily on its first getValue call. Each view
 * lookup is null-checked, so a layout without one of these ids just skips that wiring.
 */
package com.dradavia.presentation.main.fragments.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.r2_2;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;

import app.connectivity.BaseFragment;

import app.display.Checks;

import kotlin.Lazy;

import factory.ViewModelFactoryProducer;

import java.util.LinkedHashMap;

import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import app.feedback.ui.FeedbackClickListener;

import app.feedback.ConnectivityViewModel;

import app.core.AppFunctionLambda;
import core.ResourcesProvider;

import util.Paths;

import app.compose.TypeUtils;

import reflection.AuthStateListener;

import app.observer.FunctionObserver;

public final class FeedbackFragment extends BaseFragment {

    public static final int DEFAULT_ZERO;
    public static final int classInit = 0;

    static {
        DEFAULT_ZERO = 0;
    }

    @NonNull
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelLazy viewModel;

    public FeedbackFragment() {
        super(R.layout.feedback_fragment);

        ViewModelFactoryProducer vmFactoryProducer = new ViewModelFactoryProducer(this, 3);

        s1_2 vmStore = new s1_2(this, 3);
        Lazy ownerProducer = Paths.createLazy(3, new ResourcesProvider(vmStore, 7));
        ViewModelStoreProvider ownerVal = new ViewModelStoreProvider(ownerProducer, 2);
        ViewModelExtrasProvider vmStoreProducer = new ViewModelExtrasProvider(ownerProducer, 2);
        // The ConnectivityViewModel is resolved on the first viewModel.getValue call, here in
        // initData when actionQueue is read.
        this.viewModel = TypeUtils.createViewModelLazy(this, AuthStateListener.kotlinClass(ConnectivityViewModel.class),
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
        // Runs after super so the next view starts with an empty cache.
        initViews();
    }


    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {

        final View cvClose = (AppCompatImageView) findCachedView(R.id.ivFeedbackScreenBack);
        if (cvClose != null) {
            cvClose.setOnClickListener(new FeedbackClickListener(this,0));
        }

        AppCompatEditText etFeedback = (AppCompatEditText) findCachedView(R.id.etFeedbackScreen);
        if (etFeedback != null) {
            etFeedback.addTextChangedListener(new r2_2(this,2));
        }

        final View mbSend = (MaterialButton) findCachedView(R.id.mbFeedbackFragmentSend);
        if (mbSend != null) {
            mbSend.setOnClickListener(new FeedbackClickListener(this, 1));
        }

        // This second lookup of the same id is served from the cache filled a few lines above, as
        // long as the first lookup found the view.
        etFeedback = (AppCompatEditText) findCachedView(R.id.etFeedbackScreen);
        if (etFeedback != null) {
            Checks.bindEditText(etFeedback);
        }

        ((ConnectivityViewModel)this.viewModel.getValue()).actionQueue.observe(this.getViewLifecycleOwner(),
                new FunctionObserver(3,
                        new AppFunctionLambda(this,29)));

    }

    /** The same cached lookup under the name the send-result handler (AppFunctionLambda) uses. */
    public final View _$_findCachedViewById(int viewId) {
        return findCachedView(viewId);
    }

    /**
     * Returns the cached view, or searches getView and caches a hit. It returns null before the
     * view exists or when the id is absent, and such misses are retried on the next call.
     */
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
}
