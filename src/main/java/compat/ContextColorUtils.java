/*
 * Static helpers that pass each call unchanged to AndroidX ContextCompat, which picks the platform
 * call that suits the running API level.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** Context helpers, handed on to ContextCompat. */
public final class ContextColorUtils {
    private ContextColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // Below API 26 this starts the service normally. From 26 on, the service must call
        // startForeground soon after it starts.
        ContextCompat.startForegroundService(context, intent);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
