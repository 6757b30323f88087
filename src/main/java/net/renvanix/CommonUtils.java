/*
 * Collects static helpers for several separate jobs: inserting a canvas reorder or in-order
 * barrier, checking that a custom-tab redirect resolves to this app's Facebook activity, throwing
 * on null, empty or uninitialized inputs, and writing a typed index value to an encoder as a tag
 * followed by a payload. The barrier helper caches methods found by reflection in static fields
 * shared by all callers. writeValue calls itself for array elements and map values. Subclasses
 * must supply accepts and decode; every other member is static and needs no instance.
 */
package net.renvanix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;

import com.facebook.FacebookSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommonUtils {
    /**
     * Results of the reflective lookup in callCanvasBarrier; either field stays null when its
     * lookup fails, and the invocation step then skips it.
     */
    public static Method insertInorderBarrierMethod;
    public static Method insertReorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether or not the methods were found, so a failed lookup
     * is not retried on later calls.
     */
    public static boolean reflectionInitialized;
    public static final int defaultMode;
    public static final ie.a_2 defaultValue;
    public static final v8.m_2 emptyValue;

    /**
     * Inserts a reorder barrier when reorder is true and an in-order barrier when it is false.
     * From API 29 the call goes to t0.k_2.a.a with the same flag; on older versions it invokes
     * Canvas methods found by reflection on first use.
     */
    public static void callCanvasBarrier(Canvas canvas, boolean reorder) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            t0.k_2.a.a(canvas, reorder);
            return;
        }
        if (!reflectionInitialized) {
            try {
                if (sdkInt == 28) {
                    // Look the barrier methods up through Class.getDeclaredMethod itself
                    Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    // The empty Class array is the parameter-type list, so the lookup selects the
                    // no-argument insertReorderBarrier; the next line does the same for
                    // insertInorderBarrier.
                    Object[] args = {"insertReorderBarrier", new Class[0]};
                    insertReorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, args);
                    insertInorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                    insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                }
                // Opens access to the methods that were found; the null checks cover a lookup that
                // produced no Method.
                Method method = insertReorderBarrierMethod;
                if (method != null) {
                    method.setAccessible(true);
                }
                Method method2 = insertInorderBarrierMethod;
                if (method2 != null) {
                    method2.setAccessible(true);
                }
            } catch (IllegalAccessException | NoSuchMethodException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            reflectionInitialized = true;
        }
        try {
            Method reorderMethod;
            // With reorder true only the reorder method runs, and the early return below then
            // stops the in-order method, so one call never inserts both barriers.
            if (reorder && (reorderMethod = insertReorderBarrierMethod) != null) {
                reorderMethod.invoke(canvas);
            }
            Method inorderMethod;
            if (reorder || (inorderMethod = insertInorderBarrierMethod) == null) {
                return;
            }
            inorderMethod.invoke(canvas);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Resolves a VIEW intent in the DEFAULT and BROWSABLE categories for redirectURI. It returns
     * true only when at least one activity matches and every match is
     * com.facebook.CustomTabActivity in this app's package. For example, matches {our
     * CustomTabActivity} give true, but {our CustomTabActivity, a browser} give false as soon as
     * the browser entry is reached. A missing package manager or an empty match list also gives
     * false.
     */
    public static final boolean hasCustomTabActivity(Context context, String redirectURI) {
        List list;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(redirectURI, "redirectURI");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(redirectURI));
            list = packageManager.queryIntentActivities(intent, 64);
        } else {
            list = null;
        }
        boolean found = false;
        if (list != null) {
            Iterator it = list.iterator();
            found = false;
            while (it.hasNext()) {
                ActivityInfo activityInfo = ((ResolveInfo) it.next()).activityInfo;
                if (Intrinsics.areEqual(activityInfo.name, "com.facebook.CustomTabActivity") && Intrinsics.areEqual(activityInfo.packageName, context.getPackageName())) {
                    found = true;
                } else {
                    return false;
                }
            }
        }
        return found;
    }

    /**
     * A null arg fails the Intrinsics check before the length test runs; any non-empty value, even
     * a single space, passes.
     */
    public static final void checkNotEmpty(String arg, String argName) {
        Intrinsics.checkNotNullParameter(arg, "arg");
        if (!(arg.length() > 0)) {
            throw new IllegalArgumentException(a2.e_2.k("Argument '", argName, "' cannot be empty").toString());
        }
    }

    /**
     * Any non-null value passes; null throws NullPointerException with a message built by a2.e_2.k
     * around argName.
     */
    public static final void checkNotNull(Object obj, String argName) {
        if (obj == null) {
            throw new NullPointerException(a2.e_2.k("Argument '", argName, "' cannot be null"));
        }
    }

    /**
     * Rejects null and the empty string alike; whitespace-only text such as " " still passes,
     * because only the length is tested.
     */
    public static final void checkNotBlank(String arg, String argName) {
        if (!(arg != null && arg.length() > 0)) {
            throw new IllegalArgumentException(a2.e_2.k("Argument '", argName, "' cannot be null or empty").toString());
        }
    }

    /**
     * The null scan runs first, so a collection that holds a null throws NullPointerException. On
     * an empty collection the loop does nothing, and the emptiness check then throws
     * IllegalArgumentException.
     */
    public static final void checkRequestsValid(Collection<?> container) {
        Intrinsics.checkNotNullParameter(container, "container");
        for (Object item : container) {
            if (item == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
        if (container.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty".toString());
        }
    }

    /**
     * Throws j6.y_2 whenever FacebookSdk.isInitialized() returns false, so the call works as a
     * guard before SDK work.
     */
    public static final void checkSdkInitialized() {
        if (!FacebookSdk.isInitialized()) {
            throw new j6.y_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }

    public abstract boolean accepts(d1.b_2 item);

    public abstract Object decode(d1.g_2 source);

    /**
     * Writes a type tag with encoder.v and then the payload, picking the case from
     * s.f_2.d(indexValue.U()). Strings, bytes, arrays and maps end with 2 as a terminator. Arrays
     * and maps pass each element back through this method, so the depth of nesting sets the depth
     * of recursion.
     */
    public static void writeValue(md.j1_2 indexValue, mc.b_2 encoder) {
        long encoded;
        switch (s.f_2.d(indexValue.U())) {
            // Case 0 has no payload; only tag 5 is written.
            case 0:
                encoded = 5;
                encoder.v(encoded);
                return;
            // After tag 10 a boolean is written as 1 for true and 0 for false.
            case 1:
                encoder.v(10L);
                encoded = indexValue.K() ? 1L : 0L;
                encoder.v(encoded);
                return;
            // Case 2 and the non-NaN doubles of case 3 both write tag 15 before the number.
            case 2:
                encoder.v(15L);
                encoder.t(indexValue.P());
                return;
            case 3:
                double number = indexValue.N();
                // NaN gets its own tag 13 and no payload, instead of being written as a number.
                if (Double.isNaN(number)) {
                    encoded = 13;
                    encoder.v(encoded);
                    return;
                } else {
                    encoder.v(15L);
                    // In Java -0.0 == 0.0 is true, so this test matches both zeros and sets +0.0
                    // either way; -0.0 and 0.0 therefore produce the same output.
                    if (number == -0.0d) {
                        number = 0.0d;
                    }
                    encoder.t(number);
                    return;
                }
            // Tag 20 is followed by the value's C() and then its B(), each written with encoder.v.
            case 4:
                com.google.protobuf.e2_2 timeValue = indexValue.T();
                encoder.v(20L);
                encoder.v(timeValue.C());
                encoded = timeValue.B();
                encoder.v(encoded);
                return;
            // Text is written as tag 25, the string, then terminator 2.
            case 5:
                String text = indexValue.S();
                encoder.v(25L);
                encoder.w(text);
                encoder.v(2L);
                return;
            // Bytes use tag 30 and the same terminator 2 as text.
            case 6:
                encoder.v(30L);
                encoder.s(indexValue.L());
                encoder.v(2L);
                return;
            // Paths write tag 37, then tag 60 before each segment from index 5 on, with no
            // terminator. A path of seven segments writes segments 5 and 6; a path of five or
            // fewer segments writes tag 37 alone.
            case 7:
                String path = indexValue.R();
                encoder.v(37L);
                oc.e_2 segments = oc.o_2.m(path);
                // Segments are written starting from the sixth one
                int i = 5;
                int j = segments.j();
                while (i < j) {
                    String segment = segments.g(i);
                    encoder.v(60L);
                    encoder.w(segment);
                    i++;
                }
                return;
            // Tag 45 is followed by the value's B() and then its C(), both written with encoder.t.
            case 8:
                vd.b_2 coordinates = indexValue.O();
                encoder.v(45L);
                encoder.t(coordinates.B());
                encoder.t(coordinates.C());
                return;
            // Tag 50, then each element in list order, then 2; an empty array writes only 50 and
            // 2.
            case 9:
                md.b_2 array = indexValue.J();
                encoder.v(50L);
                Iterator<md.j1_2> it = ((List<md.j1_2>) array.a()).iterator();
                while (it.hasNext()) {
                    writeValue(it.next(), encoder);
                }
                encoder.v(2L);
                return;
            // A map whose "__type__" entry equals oc.q_2.d is written as the single tag
            // 2147483647, the largest int, and none of its entries are written.
            case 10:
                md.j1_2 sentinel = oc.q_2.a;
                if (oc.q_2.d.equals(indexValue.Q().B().get("__type__"))) {
                    encoder.v(2147483647L);
                    return;
                }
                md.b0_2 mapValue = indexValue.Q();
                // Otherwise the map writes tag 55, then for each entry in iteration order tag 25,
                // the key and the recursively written value, with one closing 2 for the whole map.
                // Unlike case 5, keys get no terminator of their own.
                encoder.v(55L);
                for (Map.Entry entry : (Set<Map.Entry>) mapValue.B().entrySet()) {
                    String key = (String) entry.getKey();
                    md.j1_2 entryValue = (md.j1_2) entry.getValue();
                    encoder.v(25L);
                    encoder.w(key);
                    writeValue(entryValue, encoder);
                }
                encoder.v(2L);
                return;
            default:
                // Any other case number throws IllegalArgumentException.
                throw new IllegalArgumentException("unknown index value type ".concat(e1.c0_2.v(indexValue.U())));
        }
    }

    static {
        // These static values are created once, when the class loads.
        defaultMode = 0;
        defaultValue = new ie.a_2(2);
        emptyValue = new v8.m_2(0);
    }
}
