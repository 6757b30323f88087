// Stand-in for the image-loading library's shared-loader holder (the library is not served),
// written from its caller (app.help.TutorialAdapter): c is the lock, d the loader once created.
package t6;

import b5.l_2;

public final class g_2 {
    public static final Object c = new Object();
    public static l_2 d;

    private g_2() {
    }
}
