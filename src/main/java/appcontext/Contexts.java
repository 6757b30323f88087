package appcontext;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Questions about the running process and its screen, for the screen-capture engine: the context
 * it captures, the display's full height, whether a class is present.
 */
public final class Contexts {
    /** The context the capture engine works in (its host sets it); null until then. */
    public static Context currentContext;

    private Contexts() {
    }

    public static Context getCurrentContext() {
        return currentContext;
    }

    /** The display's full height in pixels, bars included; the given height when unknown. */
    public static int toDisplayHeight(int height) {
        Context context = currentContext;
        if (context == null) {
            return height;
        }
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size.y > 0 ? size.y : height;
    }

    /** Whether a class of this name can be loaded (for example to detect a Flutter app). */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
