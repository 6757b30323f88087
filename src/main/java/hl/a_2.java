// Hands on to kotlin.jvm.internal.Intrinsics (null checks, equality) and to small view, calendar and navigation helpers.
package hl;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static void w(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void v(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void s(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean m(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void H0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void Y(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }

    public static void X(View view) {
        view.setVisibility(View.GONE);
    }

    public static void D0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static Calendar J0(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public static String K(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    public static void l0(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }
}
