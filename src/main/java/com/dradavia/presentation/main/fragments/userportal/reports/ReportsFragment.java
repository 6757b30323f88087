/*
 * Shows the report page in a WebView and connects it to the app. initData enables JavaScript and
 * DOM storage and exposes jsBridge to page scripts as the object named Android. It sets a
 * PdfDownloadListener for downloads and observes the view model's progress and results with
 * ReportsEventHandler cases. It then writes the page URL, with the signed-in user's uid, into
 * progress. Views are looked up through viewCache, which is cleared when the view is destroyed.
 */
package com.dradavia.presentation.main.fragments.userportal.reports;

import app.defaults.DefaultFactories;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.connectivity.BaseFragment;
import app.cough.reports.PdfDownloadListener;
import app.cough.reports.ProgressiveOnBoardingUpdater;
import app.cough.reports.ReportsEventHandler;
import app.observer.FunctionObserver;
import app.report.export.ReportJsBridge;
import app.report.export.ReportViewModel;

import dependencies.FragmentDependency;

import app.viewmodel.ViewModelFactory;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The cough report: the report page in a WebView. A PDF the page hands over is saved to Downloads
 * (after the storage permission) and announced by a notification.
 */
public final class ReportsFragment extends BaseFragment {
    public static final int DEFAULT_INT = 0;
    public static final int SCREEN_ID = 0;
    public ViewModelFactory viewModelFactory;
    public ReportJsBridge jsBridge;
    public FragmentDependency updateProgressiveOnBoarding;
    /**
     * Maps view ids to views found in the current view hierarchy; initViews clears it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final ViewModelLazy viewModel$delegate;

    public ReportsFragment() {
        super(R.layout.reports_fragment);
        // The view model is built lazily with the injected viewModelFactory, so that factory must
        // be set before getViewModel is first called.
        this.viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ReportViewModel.class), () -> getViewModelStore(), () -> (ViewModelProvider.Factory) getFactory(), () -> getDefaultViewModelCreationExtras());
    }

    public final ViewModelFactory getFactory() {
        return this.viewModelFactory;
    }

    public final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is gone keeps findCachedView from returning views of
        // the old hierarchy.
        initViews();
    }

    @Override
    public final void initData(Bundle bundle) {
        // Needs the view to exist and to hold this WebView; otherwise findCachedView returns null
        // and the next line throws NullPointerException.
        WebView webView = (WebView) findCachedView(R.id.wvFragmentReportsContent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // jsBridge must be injected before initData; it gets this fragment before the page can
        // reach it.
        this.jsBridge.reportsFragment = this;
        webView.addJavascriptInterface(this.jsBridge, "Android");
        webView.setDownloadListener(new PdfDownloadListener(webView, this));
        ReportViewModel viewModel = getViewModel();
        viewModel.progress.observe(getViewLifecycleOwner(), new FunctionObserver(7, new ReportsEventHandler(this, 0)));
        viewModel.results.observe(getViewLifecycleOwner(), new FunctionObserver(7, new ReportsEventHandler(this, 1)));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, an empty uid is sent.
        String uid = user != null ? user.getUid() : "";
        // A run's server setting (the local replacement server) serves the report page in place of the named host.
        String server = DefaultFactories.server();
        String pageUrl = server != null ? server + "/report" : getString(R.string.report_page_url);
        // The progress observer registered above receives this URL once the view lifecycle is
        // active.
        viewModel.progress.setValue(pageUrl + "?uid=" + uid);
        // Opening the report completes its onboarding hint.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressiveOnBoardingUpdater(this));
    }

    /** A PDF save starts: progress shows until its result arrives. */
    public final void onActionStarted() {
        // progressHandler must be a MainActivity when set; with none set, no progress is shown.
        if (this.progressHandler != null) {
            ((MainActivity) this.progressHandler).showProgress();
        }
    }

    public final View findCachedView(int id) {
        // A cached view is returned directly. Otherwise the id is looked up in the current root
        // and cached only if found, so a miss is retried on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            view = root == null ? null : root.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }
}
