/*
 * A saved report that also keeps the content Uri it was written to.
 */
package app.report.export;

import android.net.Uri;

public final class UriSavedReport extends SavedReport {
	public final Uri uri;

	public UriSavedReport(String fileName, Uri uri) {
		super(fileName);
		this.uri = uri;
	}
}
