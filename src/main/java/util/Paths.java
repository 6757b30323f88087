package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.display.Checks;

import lazy.LazyStoreOwner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/** Small helpers: lazy values, lists and maps, toasts and time labels. */
public final class Paths {
    private Paths() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * mode is 1 + the ordinal of the LazyThreadSafetyMode (1 synchronized, 2 publication, 3 none).
     */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static <T> Lazy<T> lazyOf(int mode, Function0<? extends T> initializer) {
        return lazy(mode, initializer);
    }

    public static <T> Lazy<T> createLazy(int mode, Function0<? extends T> initializer) {
        return lazy(mode, initializer);
    }

    /** A lazy view model store owner (see lazy(int, Function0) for mode). */
    public static <T> LazyStoreOwner lazyWithMode(int mode, Function0<? extends T> initializer) {
        final Lazy<T> lazy = lazy(mode, initializer);
        return new LazyStoreOwner() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows hour:minute as 24-hour "HH:mm" or 12-hour "h:mm a". */
    public static void setTimeText(TextView textView, boolean is24HourFormat, int hour, int minute) {
        textView.setText(Checks.formatCalendar(Checks.todayAt(hour, minute), is24HourFormat ? "HH:mm" : "h:mm a"));
    }

    public static void showToast(int messageRes, Context context) {
        showToast(context, context.getString(messageRes));
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /** Throws the exception a resumed coroutine result holds, if it holds one. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Opens the system settings screen for action, about this app. */
    public static void openSystemSettings(Context context, String action) {
        Intent intent = new Intent(action, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Like openSystemSettings; does nothing where no screen answers the action. */
    public static void startActivityForAction(Context context, String action) {
        try {
            openSystemSettings(context, action);
        } catch (ActivityNotFoundException e) {
            // No settings screen for this action on this device.
        }
    }

    /** The full size of the default display in pixels. */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
