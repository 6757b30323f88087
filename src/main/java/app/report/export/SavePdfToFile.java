/*
 * A coroutine block that writes the decoded report PDF into a given directory. It posts
 * ReportDismissed, builds the month-based name through ReportViewModel, decodes the base64 data,
 * writes the bytes and then posts a success that carries the File and its name.
 */
package app.report.export;

import app.result.ReportDismissed;
import app.result.ResultSuccess;

import common.Done;

import kotlin.coroutines.Continuation;

import coroutine.SuspendBlock;

import kotlin.jvm.functions.Function2;

import helpers.Paths;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

public final class SavePdfToFile extends SuspendBlock implements Function2 {
	public final ReportViewModel viewModel;
	public final String base64Data;
	public final File directory;

	public SavePdfToFile(ReportViewModel viewModel, String base64Data, File directory, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.base64Data = base64Data;
		this.directory = directory;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		String base64Data = this.base64Data;
		File directory = this.directory;
		return new SavePdfToFile(this.viewModel, base64Data, directory, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The block runs straight to its end here, and Unit is returned whatever invokeSuspend
		// yields.
		SavePdfToFile task = (SavePdfToFile)this.create((CoroutineScope)scope, (Continuation)completion);
		kotlin.Unit unit = Done.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			Paths.rethrowIfFailure(result);
			ReportViewModel viewModel = this.viewModel;
			// Dismissal is posted before any decoding or I/O, so observers see it even if the
			// write later throws.
			viewModel.results.postValue(ReportDismissed.INSTANCE);
			String fileName = ReportViewModel.buildFileName(viewModel);
			byte[] pdfBytes = ReportViewModel.decodeBase64Pdf(viewModel, this.base64Data);
			File outputFile = new File(this.directory, fileName);
			// FileOutputStream(File) truncates an existing file anyway, so an export in the same
			// month overwrites the earlier one.
			if(!outputFile.exists()) {
				outputFile.createNewFile();
			}

			FileOutputStream outputStream = new FileOutputStream(outputFile);
			try {
				outputStream.write(pdfBytes);
			} finally {
				// The stream is closed in finally, so it is released even when the write throws.
				outputStream.close();
			}
			viewModel.results.postValue(new ResultSuccess(new FileSavedReport(outputFile, fileName)));
			return Done.INSTANCE;
		} catch (Throwable error) {
			// Failures propagate unchecked, and no error result is posted on this path.
			throw rethrow(error);
		}
	}

	// Rethrows checked I/O errors without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
