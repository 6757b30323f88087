package app.ui.listeners;

import android.webkit.WebViewClient;

import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;

/** Keeps the tutorial player page and the pages it opens inside the help center's WebView. */
public final class TutorialWebViewClient extends WebViewClient {
    public final HelpCenterFragment fragment;

    public TutorialWebViewClient(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }
}
