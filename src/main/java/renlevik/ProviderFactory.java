/*
 * Supplies objects on demand as a no-argument Kotlin function: invoke switches on kind and builds
 * the matching object, and each kind has one shared static instance. Most kinds build a fresh
 * object on every call, such as a DateSwitcherAdapter, a SimpleDateFormat, a Path, Rect or Paint,
 * a NetworkRequest, a main-thread Handler or an empty LinkedHashMap. Other kinds return a library
 * client, a reflected field or a capability probe. createPaint and createDateFormat hold the setup
 * for the paint and date kinds and are called only from invoke.
 */
package renlevik;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import analytics2.FirebaseSink;
import app.compose.ReflectionFields;
import app.recording.ListenerRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseUser;

import java.lang.reflect.AccessibleObject;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProviderFactory ADAPTER;
    public static final ProviderFactory DATE_DAY_MONTH_YEAR;
    public static final ProviderFactory DATE_MONTH_DAY_YEAR;
    public static final ProviderFactory DATE_MONTH_YEAR;
    public static final ProviderFactory DATE_MONTH_DAY;
    public static final ProviderFactory DATE_YEAR;
    public static final ProviderFactory PATH;
    public static final ProviderFactory LOOKUP_CLIENT;
    public static final ProviderFactory PATH_ALT;
    public static final ProviderFactory RECT;
    public static final ProviderFactory SHADOW_PAINT;
    public static final ProviderFactory PAINT;
    public static final ProviderFactory PAINT_ALT;
    public static final ProviderFactory ANALYTICS_USER;
    public static final ProviderFactory FIREBASE_ANALYTICS;
    public static final ProviderFactory NETWORK_REQUEST;
    public static final ProviderFactory DATE_FORMAT;
    public static final ProviderFactory MAIN_HANDLER;
    public static final ProviderFactory LINKED_MAP;
    public static final ProviderFactory LISTENER_REGISTRY;
    public static final ProviderFactory COMPOSE_CHECK;
    public static final ProviderFactory KEYED_TAGS_FIELD;
    public static final ProviderFactory REFLECTION_FIELDS;
    public static final ProviderFactory DEFAULT_PROVIDER;
    /**
     * Selects the branch in invoke, createPaint and createDateFormat. The static block assigns 0
     * to 23, and any other value, as well as 23 itself, makes invoke return null.
     */
    public final int kind;

    static {
        ADAPTER = new ProviderFactory(0);
        DATE_DAY_MONTH_YEAR = new ProviderFactory(1);
        DATE_MONTH_DAY_YEAR = new ProviderFactory(2);
        DATE_MONTH_YEAR = new ProviderFactory(3);
        DATE_MONTH_DAY = new ProviderFactory(4);
        DATE_YEAR = new ProviderFactory(5);
        PATH = new ProviderFactory(6);
        LOOKUP_CLIENT = new ProviderFactory(7);
        PATH_ALT = new ProviderFactory(8);
        RECT = new ProviderFactory(9);
        SHADOW_PAINT = new ProviderFactory(10);
        PAINT = new ProviderFactory(11);
        PAINT_ALT = new ProviderFactory(12);
        ANALYTICS_USER = new ProviderFactory(13);
        FIREBASE_ANALYTICS = new ProviderFactory(14);
        NETWORK_REQUEST = new ProviderFactory(15);
        DATE_FORMAT = new ProviderFactory(16);
        MAIN_HANDLER = new ProviderFactory(17);
        LINKED_MAP = new ProviderFactory(18);
        LISTENER_REGISTRY = new ProviderFactory(19);
        COMPOSE_CHECK = new ProviderFactory(20);
        KEYED_TAGS_FIELD = new ProviderFactory(21);
        REFLECTION_FIELDS = new ProviderFactory(22);
        DEFAULT_PROVIDER = new ProviderFactory(23);
    }

    public ProviderFactory(int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
    }

    public final Paint createPaint() {
        switch (this.kind) {
            // Kind 10 gives a filled, anti-aliased paint with a fixed color.
            case 10:
                Paint paint = new Paint();
                paint.setColor(-1728053248);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                return paint;
            // Kinds 11 and 12, and any other kind, get the same new Paint(1) call.
            case 11:
                return new Paint(1);
            default:
                return new Paint(1);
        }
    }

    public final SimpleDateFormat createDateFormat() {
        switch (this.kind) {
            // Kinds 1 to 5 format in the default locale, so month names follow the device
            // language; for example, "MMM yyyy" prints an abbreviated month name followed by a
            // four-digit year.
            case 1:
                return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            case 2:
                return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            case 3:
                return new SimpleDateFormat("MMM yyyy", Locale.getDefault());
            case 4:
                return new SimpleDateFormat("MMM dd", Locale.getDefault());
            case 5:
                return new SimpleDateFormat("yyyy", Locale.getDefault());
            // Kind 16 and any other kind use a fixed numeric day, month, year and 24-hour time
            // pattern in the English locale, so the output does not change with device settings.
            default:
                return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        }
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String userId = null;
        Object result = null;
        switch (kind) {
            case 0:
                return new DateSwitcherAdapter();
            // Each date kind returns a new SimpleDateFormat on every call, so no instance is
            // shared between callers of invoke.
            case 1:
                return createDateFormat();
            case 2:
                return createDateFormat();
            case 3:
                return createDateFormat();
            case 4:
                return createDateFormat();
            case 5:
                return createDateFormat();
            case 6: {
                Path path;
                // The inner switch builds a new Path on both arms, so kinds 6 and 8 give the same
                // result.
                switch (kind) {
                    case 6:
                        path = new Path();
                        break;
                    default:
                        path = new Path();
                        break;
                }
                return path;
            }
            case 7:
                return new com.uxcam.datamodel.UXConfig.Builder("YOUR_APP_KEY").build();
            case 8: {
                Path path;
                switch (kind) {
                    case 6:
                        path = new Path();
                        break;
                    default:
                        path = new Path();
                        break;
                }
                return path;
            }
            case 9:
                return new Rect();
            case 10:
                return createPaint();
            case 11:
                return createPaint();
            case 12:
                return createPaint();
            case 13:
                AmplitudeClient client = Amplitude.getInstance();
                // The user id stays null when nobody is signed in. It is set on the analytics
                // client only when contextAndApiKeySet reports the client ready, and the client is
                // returned in either case.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null) {
                    userId = currentUser.getUid();
                    result = userId;
                }
                if (client.contextAndApiKeySet("setUserId()")) {
                    client.setUserId(userId, false);
                }
                return client;
            case 14:
                // FirebaseSink.appContext must be set before this kind is invoked; otherwise it
                // throws IllegalStateException rather than returning null.
                Context context = FirebaseSink.appContext;
                if (context != null) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance, "if (::context.isInitiali\u2026n class onCreate method\")");
                    return instance;
                }
                throw new IllegalStateException("Analytic is not initialized, you should initialize it in your Application class onCreate method");
            case 15:
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                // The request asks for one capability, given as a platform constant.
                builder.addCapability(12);
                return builder.build();
            case 16:
                return createDateFormat();
            case 17:
                // Bound to the main looper, so runnables posted to it run on the UI thread.
                return new Handler(Looper.getMainLooper());
            case 18:
                return new LinkedHashMap();
            case 19:
                return new ListenerRegistry();
            case 20:
                // Works as a probe: loading AndroidComposeView gives TRUE, and any
                // Throwable, including class-loading errors, gives FALSE.
                try {
                    Class.forName("androidx.compose.ui.platform.AndroidComposeView");
                    return Boolean.TRUE;
                } catch (Throwable unused) {
                    return Boolean.FALSE;
                }
            case 21:
                try {
                    // Reads the private View field mKeyedTags and makes it accessible. If the
                    // field is absent, the exception is swallowed and null is returned.
                    AccessibleObject declaredField = View.class.getDeclaredField("mKeyedTags");
                    declaredField.setAccessible(true);
                    result = declaredField;
                } catch (NoSuchFieldException e) {
                }
                return result;
            case 22:
                // Any Throwable from building ReflectionFields, including linkage errors, yields
                // null instead of propagating.
                try {
                    return new ReflectionFields();
                } catch (Throwable unused) {
                    return null;
                }
            // Kind 23 and any unassigned kind end here with null.
            default:
                return null;
        }
    }
}
