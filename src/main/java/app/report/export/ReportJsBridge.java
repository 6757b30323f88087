/*
 * Exposes a JavaScript-callable entry point through which a WebView page hands over the report's
 * base64 blob data.
 */
package app.report.export;

import android.webkit.JavascriptInterface;

import app.connectivity.BaseFragment;
import app.core.AppLazyActionRunner;
import app.display.Checks;


import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;

import java.io.IOException;

public final class ReportJsBridge {
	public ReportsFragment reportsFragment;

	@JavascriptInterface
	public final void getBase64FromBlobData(String base64Data) throws IOException {
		Checks.checkParameter(base64Data, "base64Data");
		ReportsFragment callback = this.reportsFragment;
		if(callback != null) {
			BaseFragment fragment = callback;
			int defaultValue = ReportsFragment.DEFAULT_INT;
			Checks.checkParameter(fragment, "this$0");
			// The blob is not handled until the fragment's storage permission request runs the
			// action that wraps it.
			fragment.requestStoragePermission(new AppLazyActionRunner(28, fragment, base64Data));
		}
	}
}
