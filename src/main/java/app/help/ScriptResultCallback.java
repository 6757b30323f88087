/*
 * Takes a value from a WebView ValueCallback and casts it to String, which throws if the value is
 * of any other type.
 */
package app.help;

import android.webkit.ValueCallback;

import app.ui.listeners.r0_2;

public final class ScriptResultCallback implements ValueCallback {

    // The script result is not used.
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        int flag = r0_2.c;
    }


}
