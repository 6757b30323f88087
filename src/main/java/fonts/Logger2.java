package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font helpers of the trigger chips.
 */
public final class Logger2 {
    private Logger2() {
    }

    /**
     * The font resource's typeface; null when no font is set (id 0) or it can't be loaded.
     */
    public static Typeface createTypeface(int fontResId, Context context) {
        if (fontResId == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(context, fontResId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
