package flutter;

import android.view.ViewGroup;

import kotlin.Pair;

/**
 * Finds the Flutter views under a view group: first the FlutterView references, second the
 * FlutterSurfaceView references.
 */
public interface FlutterViewLocator {
    Pair collectViews(ViewGroup viewGroup);
}
