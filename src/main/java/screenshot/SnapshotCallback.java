/*
 * Snapshot-ready callback that captureMapView hands to GoogleMap.snapshot; its handler takes no
 * action on the delivered bitmap.
 */
package screenshot;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

public final class SnapshotCallback implements GoogleMap.SnapshotReadyCallback {
    @Override // com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback
    public final void onSnapshotReady(Bitmap bitmap) {
    }
}
