/*
 * Static one-line wrappers around notification, view and foreground-service methods that the
 * platform provides only from API level 29, so callers should check the SDK level before calling
 * them.
 */
package app.recording;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.dradavia.util.service.cough.CoughTrackingService;

public abstract class ServiceCompatHelper {
    public static void setActionContextual(final Notification.Action.Builder builder, final boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void clearBubbleMetadata(final Notification.Builder builder) {
        builder.setBubbleMetadata((Notification.BubbleMetadata) null);
    }

    public static void setAllowGeneratedActions(final Notification.Builder builder, final boolean allowSystemGeneratedContextualActions) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemGeneratedContextualActions);
    }

    public static void saveStyleableAttributes(final ViewPager2 viewPager2, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray) {
        // The two zeros mean no default style attribute and no default style resource.
        viewPager2.saveAttributeDataForStyleable(context, array, set, typedArray, 0, 0);
    }

    public static void startForegroundService(final CoughTrackingService coughTrackingService, final Notification notification) {
        // 128 is the microphone foreground service type
        coughTrackingService.startForeground(1, notification, 128);
    }
}
