/*
 * A saved report that also keeps the File it was written to.
 */
package app.report.export;

import java.io.File;

public final class FileSavedReport extends SavedReport {
	public final File file;

	public FileSavedReport(File file, String fileName) {
		super(fileName);
		this.file = file;
	}
}
