/*
 * Reacts to a Result for one of two screens. Kind 28 casts target to MainActivity, and every other
 * kind casts it to FeedbackFragment. Each path first hides progress where it can, then branches on
 * the Result subtype. A dismissed result shows progress, a success continues with a pending
 * navigation or a feedback email, and an error shows a message or sends an email with the field
 * text. A result of none of these three types only hides progress.
 */
package app.core;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;


import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;


import error.ErrorMessageResolver;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import progress.ProgressHandler;

import app.result.ReportDismissed;
import app.result.Result;
import app.result.ResultError;
import app.result.ResultSuccess;

import app.main.MainActivityTask;

import utils.Paths;

/**
 * Single-argument lambda over one target, with behaviour chosen by kind. Some kinds return a value
 * and most return Unit.
 */
public final class AppFunctionLambda extends Lambda implements Function1 {
    /**
     * Only 28 is tested, in onResult and in invoke; any other value picks the feedback-fragment
     * branch.
     */
    public final int kind;
    /**
     * Target is cast when a result arrives, not at construction, so a mismatched target fails only
     * then, with ClassCastException.
     */
    public final Object target;

    public AppFunctionLambda(Object target, int kind) {
        // The arity of one passed to Lambda matches invoke's single argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public final void onResult(Result result) {
        switch (kind) {
            case 28: {
                MainActivity mainActivity = (MainActivity) target;
                // Progress is hidden first, and a dismissed result shows it again.
                mainActivity.hideProgress();
                // A null result fails every instanceof test, so it leaves progress hidden and does
                // nothing else.
                if (result instanceof ReportDismissed) {
                    mainActivity.showProgress();
                } else if (result instanceof ResultSuccess) {
                    // pendingNavigation is optional; when it is null, a success does nothing
                    // beyond hiding progress.
                    MainActivityTask mainActivityTask = mainActivity.pendingNavigation;
                    if (mainActivityTask != null) {
                        mainActivityTask.invoke();
                    }
                } else if (result instanceof ResultError) {
                    ErrorMessageResolver errorsHandler = mainActivity.settingsHelper;
                    // errorsHandler must be assigned before any error result arrives, or this
                    // throws.
                    if (errorsHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("errorsHandler");
                        // Kotlin's throwUninitializedPropertyAccessException always throws, so
                        // this line is never reached; it only tells the compiler that the branch
                        // ends here.
                        throw null;
                    }
                    // The resolver turns the exception carried by the error result into a message,
                    // which is then shown over the activity.
                    Paths.showError(mainActivity, errorsHandler.getErrorMessage(((ResultError) result).exception));
                }
                return;
            }
            default: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                int classInit = FeedbackFragment.classInit;
                // Each progress call is guarded on its own, so a null handler skips hiding and
                // showing without failing. A non-null handler is cast to MainActivity.
                ProgressHandler progressHandler = feedbackFragment.progressHandler;
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).hideProgress();
                }
                if (result instanceof ReportDismissed) {
                    ProgressHandler progressHandler2 = feedbackFragment.progressHandler;
                    if (progressHandler2 != null) {
                        ((MainActivity) progressHandler2).showProgress();
                    }
                } else if (result instanceof ResultSuccess) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so both send paths need an attached fragment.
                    androidx.fragment.app.FragmentActivity activity = feedbackFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String email = feedbackFragment.getString(R.string.feedback_email);
                    Intrinsics.checkNotNullExpressionValue(email, "getString(R.string.feedback_email)");
                    String subject = feedbackFragment.getString(R.string.feedback_screen_title);
                    String message = feedbackFragment.getString(R.string.feedback_email_msg);
                    // The feedback text is read from the edit text at send time. Because this is
                    // Java string concatenation, a null Editable would appear as the word null.
                    Editable text = ((AppCompatEditText) feedbackFragment._$_findCachedViewById(R.id.etFeedbackScreen)).getText();
                    // The success payload enters the body through string concatenation, so its
                    // toString form is what gets sent.
                    Object data = ((ResultSuccess) result).data;
                    // Body layout is message, blank line, field text, blank line, data. For
                    // example: "msg\n\ntext\n\ndata".
                    Paths.sendEmail(activity, email, subject, message + "\n\n" + text + "\n\n" + data);
                } else if (result instanceof ResultError) {
                    androidx.fragment.app.FragmentActivity activity = feedbackFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String email = feedbackFragment.getString(R.string.feedback_email);
                    Intrinsics.checkNotNullExpressionValue(email, "getString(R.string.feedback_email)");
                    // The error path sends only the field text, without the message or result
                    // data.
                    Paths.sendEmail(activity, email, feedbackFragment.getString(R.string.feedback_screen_title),
                            String.valueOf(((AppCompatEditText) feedbackFragment._$_findCachedViewById(R.id.etFeedbackScreen)).getText()));
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p) {
        // Both cases do the same thing: they cast the argument to Result and return Unit. An
        // argument that is not a Result fails with ClassCastException before any branch runs.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 28:
                onResult((Result) p);
                return unit;
            default:
                onResult((Result) p);
                return unit;
        }
    }
}
