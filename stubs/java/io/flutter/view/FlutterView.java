// Stand-in for the Flutter engine's view (Flutter is not served and the app embeds no Flutter UI):
// only the type, so the session recorder's view walk (flutter.FlutterViewCollector) can test for it.
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterView extends SurfaceView {
    public FlutterView(Context context) {
        super(context);
    }
}
