// Stand-in for the image-loading library's request builder (the library is not served), written
// from its caller (app.help.TutorialAdapter): c the data (an image address), d the target, H, I and
// O further options; a() builds the request (this builder itself).
package k5;

import android.content.Context;

public final class g_2 {
    public final Context context;
    public Object c;
    public Object d;
    public Object H;
    public Object I;
    public int O;

    public g_2(Context context) {
        this.context = context;
    }

    public final g_2 a() {
        return this;
    }
}
