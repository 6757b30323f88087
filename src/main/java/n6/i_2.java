// Hands on to kotlin's LazyKt, ResultKt and CollectionsKt, kotlinx.coroutines.flow.FlowKt, and to small view and intent helpers.
package n6;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class i_2 {
    private i_2() {
    }

    /**
     * Without a mode, LazyKt.lazy is synchronized, so the initializer runs at most once even when
     * several threads read the value.
     */
    public static Lazy n0(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    // mode is the LazyThreadSafetyMode ordinal plus one (3 = NONE).
    public static Lazy m0(int mode, Function0 initializer) {
        // values() is SYNCHRONIZED, PUBLICATION, NONE, so 1 gives SYNCHRONIZED and 2 gives
        // PUBLICATION; 0 or anything above 3 throws ArrayIndexOutOfBoundsException.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static void V0(Object result) {
        // Rethrows the exception held by a failed kotlin.Result value; a successful value passes
        // through.
        ResultKt.throwOnFailure(result);
    }

    public static int a0(List list) {
        // Size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    public static List o0(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static void U0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static Flow G0(Flow flow) {
        // Consecutive values equal by equals are dropped; the first value always passes.
        return FlowKt.distinctUntilChanged(flow);
    }

    public static View f0(Object adapter, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent only supplies layout params and adding the view is
        // left to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static void R0(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void J0(int urlResId, Context context) {
        openUri(context, Uri.parse(context.getString(urlResId)));
    }

    // Opens the app's page in the store, or on the web where no store app is installed.
    public static void v0(Context context) {
        String packageName = context.getPackageName();
        try {
            openUri(context, Uri.parse("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            openUri(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
