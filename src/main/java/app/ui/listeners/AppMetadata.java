// Hands on to the Facebook SDK's Utility.getMetadataApplicationId: the application id in the
// manifest's meta-data, or null.
package app.ui.listeners;

import android.content.Context;

import com.facebook.internal.Utility;

public final class AppMetadata {
    private AppMetadata() {
    }

    public static String readApplicationId(Context context) {
        return Utility.getMetadataApplicationId(context);
    }
}
