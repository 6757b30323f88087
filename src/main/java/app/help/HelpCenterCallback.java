/*
 * A one-argument function whose behaviour is picked by kind. Kind 0 takes a video URL and gives
 * the fragment a background action built from it. Kind 1 handles a back press by hiding the
 * tutorial video if it is showing, or navigating up otherwise. Any other kind takes a Result of
 * loading tutorials and hides progress. After that it shows progress again if the report was
 * dismissed, sends the list to the adapter on success, or passes an error message on for
 * non-connection errors.
 */
package app.help;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;

import progress.ProgressHandler;

import n6.i_2;

import app.core.AppLazyActionRunner;

import app.result.Result;
import app.result.ReportDismissed;
import app.result.ResultSuccess;
import app.result.ResultError;

import app.error.NetworkUnavailableException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class HelpCenterCallback extends Lambda implements Function1 {

    /**
     * Picks the switch branch; any value other than 0 or 1 takes the Result branch.
     */
    public final int kind;

    public final HelpCenterFragment fragment;


    @Override
    public final Object invoke(Object arg) {
        kotlin.Unit unit = Unit.INSTANCE;
        // The default branch is written first but is used only for kinds other than 0 and 1.
        switch (this.kind) {
            default:
                Result result = (Result) arg;
                int defaultIndex = HelpCenterFragment.DEFAULT_INDEX;
                HelpCenterFragment fragment = this.fragment;
                ProgressHandler progressHandler = fragment.progressHandler;
                // The handler is optional and is cast to MainActivity when present, so it must be
                // one.
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).hideProgress();
                }

                // A dismissed report turns progress back on after it was hidden just above.
                if (result instanceof ReportDismissed) {
                    progressHandler = this.fragment.progressHandler;
                    if (progressHandler != null) {
                        ((MainActivity) progressHandler).showProgress();
                    }
                } else if (result instanceof ResultSuccess) {
                    // The success data must be a List; it replaces the adapter's content through
                    // o.
                    Iterable tutorials = (Iterable) ((ResultSuccess) result).data;
                    ((TutorialAdapter) fragment.adapter$delegate.getValue()).o((List) tutorials);
                } else if (result instanceof ResultError) {
                    Throwable exception = ((ResultError) result).exception;
                    // Connection problems are not shown to the user.
                    int isConnectionError = (!(exception instanceof NetworkUnavailableException) && !(exception instanceof UnknownHostException) ? 0 : 1);
                    if (isConnectionError == 0) {
                        Context context = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // The text comes from the fragment's errors handler, which maps the
                        // exception to a message.
                        i_2.R0(context, this.fragment.getErrorsHandler().getErrorMessage(((ResultError) result).exception));
                    }
                }
                break;

            case 1:
                // The argument is the back-press callback itself and is only checked for null.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) arg, "$this$addCallback");
                // Back press closes the video if it is shown, otherwise navigates up.
                View videoView = (WebView) this.fragment.findCachedView(R.id.wvTutorialVideo);
                Intrinsics.checkNotNullExpressionValue(videoView, "wvTutorialVideo");
                // INVISIBLE or GONE counts as hidden, and back navigates up.
                boolean videoVisible = videoView.getVisibility() == View.VISIBLE;
                // Before the WebView is hidden, loading is stopped and the WebView is paused, so
                // it does not keep working out of sight.
                if (videoVisible) {
                    // The view is looked up again and each use is null-guarded, even though the
                    // check above already required it.
                    WebView webView = (WebView) this.fragment.findCachedView(R.id.wvTutorialVideo);
                    if (webView != null) {
                        webView.stopLoading();
                    }

                    if (webView != null) {
                        webView.onPause();
                    }

                    if (webView != null) {
                        webView.setVisibility(View.GONE);
                    }
                } else {
                    NavHostFragment.findNavController(this.fragment).navigateUp();
                }
                break;

            case 0:
                String videoUrl = (String) arg;
                Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
                // The fragment and the URL are captured in the action that the fragment then runs
                // in the background.
                AppLazyActionRunner action = new AppLazyActionRunner(26, this.fragment, videoUrl);
                HelpCenterFragment target = this.fragment;
                int index = HelpCenterFragment.DEFAULT_INDEX;
                target.runInBackground(action);
        }

        // Every branch returns Unit, since the caller needs no result.
        return unit;
    }


    /**
     * Arity 1 marks this as a one-argument function.
     */
    public HelpCenterCallback(HelpCenterFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

}
