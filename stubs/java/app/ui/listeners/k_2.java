// Stand-in for the image-loading library's loader factory (the library is not served), written
// from its caller (app.help.TutorialAdapter): k(context) creates the shared image loader.
package app.ui.listeners;

import android.content.Context;

import b5.l_2;

public final class k_2 {
    private k_2() {
    }

    public static l_2 k(Context context) {
        return new l_2();
    }
}
