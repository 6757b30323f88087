/*
 * A coroutine block that saves the decoded report PDF through MediaStore. It inserts a Downloads
 * entry with the month-based name and the PDF mime type, writes the bytes to that entry's stream
 * and posts a success carrying the name and content Uri. It posts an error instead when the
 * resolver refuses the insert.
 */
package app.report.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.result.ReportDismissed;
import app.result.ResultError;
import app.result.ResultSuccess;

import common.Done;

import kotlin.coroutines.Continuation;

import coroutine.SuspendBlock;

import kotlin.jvm.functions.Function2;

import helpers.Paths;

import kotlinx.coroutines.CoroutineScope;

import java.io.OutputStream;

public final class SavePdfToMediaStore extends SuspendBlock implements Function2 {
	public final ReportViewModel viewModel;
	public final ContentResolver contentResolver;
	public final String base64Data;

	public SavePdfToMediaStore(ReportViewModel viewModel, ContentResolver resolver, String base64Data, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.contentResolver = resolver;
		this.base64Data = base64Data;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		ContentResolver resolver = this.contentResolver;
		String base64Data = this.base64Data;
		return new SavePdfToMediaStore(this.viewModel, resolver, base64Data, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Unlike the file variant, this returns whatever invokeSuspend returns.
		return ((SavePdfToMediaStore)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Done.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			Paths.rethrowIfFailure(result);
			ReportViewModel viewModel = this.viewModel;
			// Dismissal is posted first, so observers get it before either the error or the
			// success result.
			viewModel.results.postValue(ReportDismissed.INSTANCE);
			String fileName = ReportViewModel.buildFileName(viewModel);
			ContentValues values = new ContentValues();
			values.put("_display_name", fileName);
			values.put("mime_type", "application/pdf");
			// relative_path is MediaStore's RELATIVE_PATH column, and
			// Environment.DIRECTORY_DOWNLOADS places the entry under the Download folder.
			values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
			// The "external" volume is the shared primary storage, so no app-private directory is
			// involved.
			Uri uri = MediaStore.Files.getContentUri("external");
			ContentResolver resolver = this.contentResolver;
			uri = resolver.insert(uri, values);
			kotlin.Unit unit = Done.INSTANCE;
			// A null Uri means the insert failed; a ResultError wrapping a new
			// NullPointerException is posted and the block ends before decoding.
			if(uri == null) {
				viewModel.results.postValue(new ResultError((Throwable)(new NullPointerException())));
				return unit;
			}

			byte[] pdfBytes = ReportViewModel.decodeBase64Pdf(viewModel, this.base64Data);
			OutputStream outputStream = resolver.openOutputStream(uri);
			if(outputStream != null) {
				try {
					outputStream.write(pdfBytes);
				} finally {
					// The stream is closed in finally, so the resolver's stream is released even
					// if the write throws.
					outputStream.close();
				}
			}

			// The success result carries the content Uri, because this path has no File.
			viewModel.results.postValue(new ResultSuccess(new UriSavedReport(fileName, uri)));
			return unit;
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	// Rethrows checked I/O errors without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
