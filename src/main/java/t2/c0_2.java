// Hands on to androidx.core.view.OneShotPreDrawListener.add.
package t2;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class c0_2 {
    public static OneShotPreDrawListener a(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
