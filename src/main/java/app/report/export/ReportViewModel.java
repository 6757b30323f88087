/*
 * Holds the export progress and result LiveData, and supplies the file name and PDF-decoding
 * helpers used by both save blocks.
 */
package app.report.export;

import android.util.Base64;

import androidx.lifecycle.ViewModel;

import app.display.Checks;
import app.livedata.ObserverAwareLiveData;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

public final class ReportViewModel extends ViewModel {
	public final ObserverAwareLiveData progress;
	public final ObserverAwareLiveData results;

	public ReportViewModel() {
		this.progress = new ObserverAwareLiveData();
		this.results = new ObserverAwareLiveData();
	}

	public static final String buildFileName(ReportViewModel viewModel) {
		// The MM_yyyy pattern yields a two-digit month, an underscore and a four-digit year, so
		// every export within one month gets the same name.
		return "CoughTracker_pdf_report_" + LocalDate.now().format(DateTimeFormatter.ofPattern("MM_yyyy"));
	}

	// Strips the data URL prefix before decoding the PDF bytes
	public static final byte[] decodeBase64Pdf(ReportViewModel viewModel, String input) {
		// The ^ anchor means only a leading data-URL prefix is removed; input without that prefix
		// is decoded unchanged.
		Pattern pattern = Pattern.compile("^data:application/pdf;base64,");
		Checks.checkExpression(pattern, "compile(pattern)");
		Checks.checkParameter(input, "input");
		String prefixMatcher = pattern.matcher(input).replaceFirst("");
		Checks.checkExpression(prefixMatcher, "nativePattern.matcher(in\u2026replaceFirst(replacement)");
		// Flag 0 is Base64.DEFAULT, so standard alphabet, padding and embedded line breaks are
		// accepted.
		return Base64.decode(prefixMatcher, 0);
	}
}
