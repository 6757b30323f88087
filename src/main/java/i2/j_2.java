package i2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The code's name for ContextCompat's colour lookup; hands on to it.
 */
public final class j_2 {
    private j_2() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
