// Stand-in for the Google Maps SDK's map (not served here; draws nothing): a snapshot has no map image.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

public class GoogleMap {
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    public void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(null);
    }
}
