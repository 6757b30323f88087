/*
 * Base type for a saved report result that holds only the file name.
 */
package app.report.export;

public abstract class SavedReport {
	public final String fileName;

	public SavedReport(String fileName) {
		this.fileName = fileName;
	}
}
