/*
 * Callback bound to a reports fragment whose behaviour depends on mode. Mode 0 loads the given
 * string into the reports WebView; any other mode treats its argument as a report Result. For a
 * Result it first hides the progress indicator, then shows it again on dismissal, posts a
 * notification that opens the saved PDF on success, or shows an error message on failure. A
 * file-based report is exposed through a content URI built from the most specific configured root
 * that contains it. Every path returns Unit.
 */
package app.cough.reports;

import concat.Strings;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.z_2;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;

import analytics2.NotificationSupport;

import androidx.core.app.NotificationCompat;

import paths.RootPaths;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import alerts.Paths;

import app.display.Checks;

import app.result.Result;
import app.result.ResultError;
import app.result.ReportDismissed;
import app.result.ResultSuccess;

import app.report.export.FileSavedReport;
import app.report.export.SavedReport;
import app.report.export.UriSavedReport;

import app.notification.ReportPdfChannel;

import lambdas.BaseLambda;

import progress.ProgressHandler;

import kotlin.jvm.functions.Function1;

public final class ReportsEventHandler extends BaseLambda implements Function1 {
    public final int mode;
    public final ReportsFragment fragment;

    /**
     * mode selects the branch in invoke: 0 loads a URL, and every other value handles a Result.
     */
    public ReportsEventHandler(ReportsFragment reportsFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = reportsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                String it = (String) obj;
                WebView webView = (WebView) this.fragment.findCachedView(R.id.wvFragmentReportsContent);
                // If the cached view lookup returns null, the URL is not loaded and nothing is
                // reported.
                if (webView != null) {
                    webView.loadUrl(it);
                }
                return unit;
            default:
                Result result = (Result) obj;
                // Progress is hidden for every result type, and a dismissal then shows it again.
                // The handler is cast to MainActivity, so it must be that activity.
                ProgressHandler progressHandler = this.fragment.progressHandler;
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).hideProgress();
                }
                if (result instanceof ReportDismissed) {
                    ProgressHandler currentProgressHandler = this.fragment.progressHandler;
                    if (currentProgressHandler != null) {
                        ((MainActivity) currentProgressHandler).showProgress();
                    }
                } else if (result instanceof ResultSuccess) {
                    SavedReport savedReport = (SavedReport) ((ResultSuccess) result).data;
                    String title = savedReport.fileName;
                    Context context = this.fragment.requireContext();
                    Checks.checkNotNullExpressionValue(context, "requireContext()");

                    // A UriSavedReport already has a URI and a FileSavedReport needs one built;
                    // any other SavedReport subtype throws.
                    boolean isUri = savedReport instanceof UriSavedReport;
                    Uri uriForFile;
                    if (isUri) {
                        uriForFile = ((UriSavedReport) savedReport).uri;
                    } else {
                        if (!(savedReport instanceof FileSavedReport)) {
                            throw new z_2();
                        }
                        File file = ((FileSavedReport) savedReport).file;
                        // content URI from the most specific configured root containing the file
                        RootPaths pathStrategy = RootPaths.of(context, "com.coughtracker");
                        String canonicalPath;
                        try {
                            // The canonical path resolves relative parts, so the prefix comparison
                            // with the roots below sees the file's real location.
                            canonicalPath = file.getCanonicalPath();
                        } catch (IOException e) {
                            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                        }
                        Map.Entry entry = null;
                        // Picks the longest root path that prefixes the file path. With roots
                        // /data/files and /data/files/reports, the file /data/files/reports/r.pdf
                        // matches the second root.
                        for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.roots.entrySet()) {
                            String candidatePath = ((File) candidate.getValue()).getPath();
                            if (canonicalPath.startsWith(candidatePath) && (entry == null
                                    || candidatePath.length() > ((File) entry.getValue()).getPath().length())) {
                                entry = candidate;
                            }
                        }
                        if (entry == null) {
                            throw new IllegalArgumentException(Strings.join("Failed to find configured root that contains ",
                                    canonicalPath));
                        }
                        String rootPath = ((File) entry.getValue()).getPath();
                        boolean endsWith = rootPath.endsWith("/");
                        int length = rootPath.length();
                        // Skips the root and its separator. Root /a/b (length 4) with file
                        // /a/b/c.pdf gives substring(5) = c.pdf; a root that already ends in /
                        // includes the separator in its length.
                        String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
                        // The root's key becomes the first path segment. The relative path is
                        // encoded with / left unescaped, so subdirectories stay separate segments.
                        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                        uriForFile = new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(encodedPath).build();
                        Checks.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n        c…ON_ID,\n        file\n    )");
                    }
                    Object systemService = this.fragment.requireContext().getSystemService("notification");
                    // Without a NotificationManager, a successful save is not reported to the
                    // user.
                    NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager)systemService : null;
                    if (notificationManager != null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uriForFile, "application/pdf");
                        intent.setFlags(1);
                        // Wrapping the view intent in a chooser lets the user pick a PDF viewer
                        // when the notification is tapped.
                        PendingIntent activity = PendingIntent.getActivity(this.fragment.requireContext(), 0, Intent.createChooser(intent, ""), 335544320);
                        Checks.checkNotNullExpressionValue(activity, "getActivity(\n           …CANCEL_CURRENT)\n        )");
                        Context notificationContext = this.fragment.requireContext();
                        Checks.checkNotNullExpressionValue(notificationContext, "requireContext()");
                        NotificationCompat.Builder builder = NotificationSupport.createBuilder(notificationContext, notificationManager, new ReportPdfChannel());
                        builder.setSmallIcon(R.drawable.ic_logo_white);
                        builder.setContentTitle(title);
                        builder.setContentIntent(activity);
                        builder.setAutoCancel(true);
                        builder.setOngoing(false);
                        Notification notification = builder.build();
                        Checks.checkNotNullExpressionValue(notification, "NotificationUtils().getB…lse)\n            .build()");
                        // Every report uses id 1000, so a new notification replaces an earlier
                        // report notification that is still shown.
                        notificationManager.notify(1000, notification);
                    }
                } else if (result instanceof ResultError) {
                    Context errorContext = this.fragment.requireContext();
                    Checks.checkNotNullExpressionValue(errorContext, "requireContext()");
                    // The message comes from the fragment's error handler applied to the result's
                    // exception.
                    Paths.showError(errorContext, this.fragment.getErrorsHandler().toMessage(((ResultError) result).exception));
                }
                return unit;
        }
    }
}
