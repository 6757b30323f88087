/*
 * Suspend block that ends a background result on the screen. It hides any progress shown by the
 * host activity. If the result is an error, it also shows the generic error toast. It holds the
 * fragment and the result it was created with, and each create gives a new copy that shares both.
 */
package app.connectivity;

import android.content.Context;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;

import kotlin.coroutines.Continuation;

import app.coroutine.impl.SuspendBlock;

import kotlinx.coroutines.CoroutineScope;

import app.display.Checks;

import kotlin.jvm.functions.Function2;

import app.handler.ProgressHandler;

import app.lang.UnitValue;

import app.result.Result;

import app.result.ResultError;

import util.Paths;

public final class ErrorDisplayCoroutine
        extends SuspendBlock implements Function2 {
    public final BaseFragment fragment;
    public final Result result;

    /**
     * The 2 given to SuspendBlock matches the two arguments that invoke accepts: a scope and a
     * continuation.
     */
    public ErrorDisplayCoroutine(BaseFragment fragment, Result result, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorDisplayCoroutine(fragment, result, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ErrorDisplayCoroutine coroutine = (ErrorDisplayCoroutine) create((CoroutineScope) o, (Continuation) o2);
        kotlin.Unit unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resume value goes to Paths.throwOnFailure before any screen work is done.
        Paths.throwOnFailure(object);
        BaseFragment fragment = this.fragment;
        ProgressHandler progressHandler = fragment.progressHandler;
        // Progress is hidden for every result, success or error, but only while the fragment is
        // attached, since onDetach clears the handler.
        if (progressHandler != null) {
            ((MainActivity) progressHandler).hideProgress();
        }
        // Only a ResultError shows a toast. Any other result only hides the progress.
        // requireContext throws if the fragment is already detached.
        if (result instanceof ResultError) {
            Context context = fragment.requireContext();
            Checks.checkNotNullExpressionValue(context, "requireContext()");
            Paths.showToast(R.string.all_error_msg, context);
        }
        return UnitValue.INSTANCE;
    }
}
