/*
 * Sends the app's log lines to android.util.Log under a tag that is either given as a string or
 * derived by tagOf. Most entry points are aliases. The tag-and-flag forms pass through log(String,
 * String, boolean), the owner-and-message forms through log(Object, String), and the
 * owner-and-throwable forms through log(Object, Throwable). info, warn, error and the other
 * logError forms pick their level directly. The class also holds a size helper and the microphone
 * permission check behind isConfigured.
 */
package logging;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Collection;

/**
 * The app's log: each line goes to android.util.Log under a tag, either given or taken from the
 * class of the object that logs. The flag of the three-argument forms marks lines that matter
 * outside debugging; those go out at a higher level.
 */
public final class DebugLog {
    private DebugLog() {
    }

    /**
     * A String owner is the tag itself, and null falls back to "DebugLog". An anonymous class has
     * an empty simple name, so its full binary name, such as "logging.Foo$1", is used instead.
     */
    private static String tagOf(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        if (owner == null) {
            return "DebugLog";
        }
        String name = owner.getClass().getSimpleName();
        return name.isEmpty() ? owner.getClass().getName() : name;
    }

    public static void log(String tag, String message, boolean important) {
        // The flag only picks the level: true logs at INFO, false at DEBUG.
        if (important) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void log(Object owner, String message) {
        Log.d(tagOf(owner), message);
    }

    public static void log(Object owner, Throwable throwable) {
        // String.valueOf turns a missing message into the text "null", and the stack trace is
        // logged with it.
        Log.e(tagOf(owner), String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logDebug(String tag, String message, boolean important) {
        log(tag, message, important);
    }

    public static void print(String tag, String message, boolean important) {
        log(tag, message, important);
    }

    public static void logTagged(String tag, String message, boolean important) {
        log(tag, message, important);
    }

    public static void debug(Object owner, String message) {
        log(owner, message);
    }

    public static void printFor(Object owner, String message) {
        log(owner, message);
    }

    /**
     * The flag is taken but not read here; the level is fixed at INFO, just as warn and error fix
     * theirs.
     */
    public static void info(String tag, String message, boolean important) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message, boolean important) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, boolean important) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, boolean important) {
        Log.e(tag, message);
    }

    public static void logError(Object owner, String message) {
        Log.e(tagOf(owner), message);
    }

    public static void logError(Object owner, Throwable throwable) {
        log(owner, throwable);
    }

    public static void logException(Object owner, Throwable throwable) {
        log(owner, throwable);
    }

    public static int sizeOf(Collection<?> items) {
        return items.size();
    }

    public static boolean hasMicrophonePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether recording can start: the microphone permission is granted. */
    public static boolean isConfigured(Context context) {
        return hasMicrophonePermission(context);
    }
}
