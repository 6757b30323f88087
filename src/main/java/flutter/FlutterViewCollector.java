package flutter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.view.FlutterView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FlutterViewCollector implements FlutterViewLocator {
    // Walks the view tree and collects weak references to Flutter views and Flutter surface views
    public final Pair collectViews(ViewGroup viewGroup) {
        // The first list holds FlutterView references and becomes the pair's first. The second holds
        // FlutterSurfaceView references and becomes its second.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            // Groups are only descended into, never tested as Flutter views. Recursion depth
            // follows the depth of the view tree.
            if (childAt instanceof ViewGroup) {
                Pair collectViews = collectViews((ViewGroup) childAt);
                List list = (List) collectViews.getSecond();
                if (list != null) {
                    arrayList2.addAll(list);
                }
                List list2 = (List) collectViews.getFirst();
                if (list2 != null) {
                    arrayList.addAll(list2);
                }
            } else if (childAt != null) {
                if (childAt instanceof FlutterView) {
                    // Weak references, so the collected lists do not keep removed views alive.
                    arrayList.add(new WeakReference((FlutterView) childAt));
                }
                if (childAt instanceof FlutterSurfaceView) {
                    arrayList2.add(new WeakReference((FlutterSurfaceView) childAt));
                }
            }
        }
        return new Pair(arrayList, arrayList2);
    }
}
