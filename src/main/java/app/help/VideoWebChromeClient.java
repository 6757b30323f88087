/*
 * A WebChromeClient that uses a black 1x1 bitmap as the video poster and sends each JavaScript
 * console message to o_2.F as one line of text, marking it handled.
 */
package app.help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import k6.o_2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoWebChromeClient extends WebChromeClient {

    // Plain black 1x1 poster image.
    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(1, 1, Bitmap.Config.RGB_565)");
        new Canvas(bitmap).drawARGB(255, 0, 0, 0);
        return bitmap;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        o_2.F(this, (message.message() + " -- From line " + message.lineNumber() + " of " + message.sourceId()));
        // Returning true tells the WebView the message was handled, so its default console logging
        // is skipped.
        return true;
    }


}
