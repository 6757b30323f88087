/*
 * One-argument callback that always returns Unit and reads its argument according to the kind
 * fixed at construction. Kind 0 takes a Result. It hides the progress indicator, shows it again on
 * ReportDismissed, and on ResultSuccess writes the data into the remote-configs text view. Kind 1
 * wraps a Uri in a send intent and opens a chooser. Any other kind prints a UserDTO's id and
 * language.
 */
package app.debug;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;

import app.result.ReportDismissed;
import app.result.Result;
import app.result.ResultSuccess;

import model.UserDTO;

import compat.ContextColorUtils;

import kotlin.Unit;

import progress.ProgressHandler;

import kotlin.jvm.functions.Function1;

import lambda.Lambda;

public final class DebugResultHandler extends Lambda implements Function1 {
    /**
     * The caller must pass an argument of the type this kind expects, otherwise the cast in invoke
     * throws ClassCastException.
     */
    public final int kind;

    public final DebugFragment fragment;

    public DebugResultHandler(DebugFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind2 = this.kind;
        DebugFragment debugFragment = this.fragment;
        switch (kind2) {
            case 0:
                Result result = (Result) obj;
                int i = DebugFragment.DEFAULT_ZERO;
                ProgressHandler progressHandler = debugFragment.progressHandler;
                // With no progress handler set, nothing is hidden; when one is set it is cast to
                // MainActivity.
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).hideProgress();
                }
                // A Result that is neither ReportDismissed nor ResultSuccess only leaves the
                // progress hidden.
                if (result instanceof ReportDismissed) {
                    ProgressHandler progressHandler2 = debugFragment.progressHandler;
                    if (progressHandler2 != null) {
                        ((MainActivity) progressHandler2).showProgress();
                    }
                } else if (result instanceof ResultSuccess) {
                    // This view is used without a null check, and the success data must be a
                    // CharSequence for the cast to hold.
                    TextView tvFragmentDebugRemoteConfigs = (TextView) debugFragment.findCachedView(R.id.tvFragmentDebugRemoteConfigs);
                    Object obj2 = ((ResultSuccess) result).data;
                    tvFragmentDebugRemoteConfigs.setText((CharSequence) obj2);
                }
                return unit;
            case 1:
                Uri uri = (Uri) obj;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                ContextColorUtils.startActivity(debugFragment.requireContext(), Intent.createChooser(intent, "Share File"), null);
                return unit;
            default:
                UserDTO userDTO = (UserDTO) obj;
                TextView textView = (TextView) debugFragment.findCachedView(R.id.etFragmentDebugUserId);
                // When the view lookup returns null, the user info is dropped silently.
                if (textView != null) {
                    textView.setText("UserId = " + userDTO.userId + "\nUserLanguage = " + userDTO.language);
                }
                return unit;
        }
    }
}
