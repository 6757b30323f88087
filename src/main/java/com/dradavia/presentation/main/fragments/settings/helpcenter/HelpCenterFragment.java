/*
 * Shows a help-center screen with a RecyclerView list of tutorials backed by a TutorialViewModel,
 * and a WebView that plays a chosen tutorial through a bundled HTML player page. The constructor
 * sets up the lazy view model. initData attaches the adapter and back button, observes the model's
 * videoSource, configures the WebView and hands a RequestSender for the model to j_2.L.
 * loadTutorialVideo logs an analytics event and points the WebView at the player page for a given
 * video id. All view lookups go through findCachedView, whose cache is cleared when the view is
 * destroyed.
 */
package com.dradavia.presentation.main.fragments.settings.helpcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.v_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;

import analytics2.AnalyticsTracker;
import analytics2.VideoTutorialsVideoViewEvent;

import app.compose.TypeUtils;
import app.connectivity.BaseFragment;
import core.ResourcesProvider;
import app.display.Checks;
import app.help.HelpCenterCallback;
import app.help.HelpCenterFactoryCallback;
import app.help.TutorialAdapter;
import app.help.VideoWebChromeClient;
import app.observer.FunctionObserver;
import app.request.RequestSender;
import app.request.TutorialViewModel;
import app.ui.listeners.ClickListener;
import app.ui.listeners.TutorialWebViewClient;
import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.Lazy;

import k6.j_2;

import n6.i_2;

import net.renvanix.ViewModelScopeKt;


import java.util.LinkedHashMap;
import kotlin.jvm.internal.Reflection;

public final class HelpCenterFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved on the first getValue; later calls return the same TutorialViewModel, built from
     * the producers passed in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Maps a boxed view id to the View found for it; entries belong to the current view hierarchy
     * only, so they must be dropped when that hierarchy is destroyed.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Built once on first access and kept for the fragment's lifetime, so the same TutorialAdapter
     * is reattached each time the view is recreated.
     */
    public final Lazy adapter$delegate = i_2.n0(new HelpCenterFactoryCallback(this, DEFAULT_INDEX));

    public HelpCenterFragment() {
        super(R.layout.help_center_fragment);
        // Passed as the last argument to viewModels, which is the factory producer, so this
        // callback (variant 1) supplies the ViewModelProvider.Factory.
        HelpCenterFactoryCallback helpCenterFactoryCallback = new HelpCenterFactoryCallback(this, 1);

        s1_2 fragmentLambdaLazyKtlazy =
                new s1_2(this, 11);
        Lazy lazyKtlazy = i_2.m0(3, new ResourcesProvider(fragmentLambdaLazyKtlazy,17));
        this.viewModel$delegate = TypeUtils.
                viewModels(this, Reflection.getOrCreateKotlinClass(TutorialViewModel.class),
                new ViewModelStoreProvider
                        (lazyKtlazy, 12),
                new ViewModelExtrasProvider
                        (lazyKtlazy, 12),
                helpCenterFactoryCallback);
    }

    @Override // app.connectivity.BaseFragment
    public final void initViews() {
        // Runs from onDestroyView, so findCachedView cannot hand back views from a destroyed
        // hierarchy after the view is inflated again.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        OnBackPressedDispatcher onBackPressedDispatcherCreate =
                requireActivity().getOnBackPressedDispatcher();
        Checks.
                checkNotNullExpressionValue(onBackPressedDispatcherCreate,
                "requireActivity().onBackPressedDispatcher");
        // addCallback with this fragment as lifecycle owner enables the back handler only while
        // the fragment is started and removes it when the fragment is destroyed.
        HelpCenterCallback helpCenterCallback = new HelpCenterCallback(this, 1);
        onBackPressedDispatcherCreate.
                addCallback(this,
                        new v_2
                                (helpCenterCallback, true));
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the cache is cleared, while the RecyclerView can still be
        // found, so the view stops referencing the long-lived adapter.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvHelpCenterList);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        initViews();
    }

    @Override
    // app.connectivity.BaseFragment
    public final void initData(Bundle bundle) {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvHelpCenterList);
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            // throws if the fragment is not attached to a context
            requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps items in normal,
            // non-reversed order.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            recyclerView.setAdapter((TutorialAdapter) this.adapter$delegate.getValue());
        }
        AppCompatImageView appCompatImageView =
                (AppCompatImageView) findCachedView(R.id.ivHelpCenterBack);
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new ClickListener(this, 16));
        }
        ((TutorialViewModel) this.viewModel$delegate.getValue()).videoSource.
                observe(getViewLifecycleOwner(),
                        new FunctionObserver(
                                11,
                                new HelpCenterCallback(this, 2)));
        // The videoSource observer above is bound to the view lifecycle, so it is removed with the
        // view and added again on the next initData.
        WebView webView = (WebView) findCachedView(R.id.wvTutorialVideo);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together with wide viewport, the page uses its viewport width and is zoomed out to fit
        // the WebView width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Lets the player page start media without a tap, so loading a video id can begin playback
        // directly.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setAllowContentAccess(true);
        // Both clients are set here, before loadTutorialVideo ever calls loadUrl, so every page
        // load goes through them.
        webView.setWebViewClient(new TutorialWebViewClient(this));

        webView.setWebChromeClient(new VideoWebChromeClient());

        TutorialViewModel viewModel = (TutorialViewModel) this.viewModel$delegate.getValue();
        String apiKey = getString(R.string.google_api_key);
        // getString cannot legally give null here; the check throws at once if it does.
        Checks.checkNotNullExpressionValue(apiKey, "getString(R.string.google_api_key)");
        // The RequestSender gets the view model, a fixed identifier string and the API key, and is
        // passed to j_2.L with the view model's scope; each initData call builds a new one.
        j_2.L(ViewModelScopeKt.getViewModelScope(viewModel), null, 0,
                new RequestSender(viewModel, "PLsquUnbPQbmV4useIjltDULcPCho1qKpJ", apiKey, null), 3);
    }


    /**
     * Returns the cached view for id i, else looks it up in the current view and caches a hit.
     * Misses are not cached and return null, so a later call tries again. Example: the first call
     * for rvHelpCenterList runs findViewById and stores the result, and the second returns the map
     * entry.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        // The int id is boxed to an Integer, matching the keys that put stores.
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null &&
                    (view = view2.findViewById(i)) != null) {
                linkedHashMap.put(i, view);
                return view;
            }
            view = null;
        }
        return view;
    }


    public static final void loadTutorialVideo(HelpCenterFragment this$0, String videoId) {
        this$0.getAnalyticsHelper();
        AnalyticsTracker.dispatch(new VideoTutorialsVideoViewEvent(videoId));

        WebView webTutorialViewView =
                (WebView) this$0.findCachedView(R.id.wvTutorialVideo);
        if (webTutorialViewView != null) {
            // Resumes the WebView in case it was paused earlier, before a new page is loaded into
            // it.
            webTutorialViewView.onResume();
        }

        String url = "file:///android_asset/hyfe_tutorial_player.html?videoId=".concat(videoId);

        WebView webView = (WebView) this$0.findCachedView(R.id.wvTutorialVideo);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

}
