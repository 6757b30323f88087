// Stand-in for the Flutter embedding's surface view (Flutter is not served and the app embeds no
// Flutter UI): only the type, so the session recorder's view walk can test for it.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
