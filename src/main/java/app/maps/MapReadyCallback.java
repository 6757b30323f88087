/*
 * Receives the ready notification for a Google map and leaves the map it is given untouched.
 */
package app.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallback implements OnMapReadyCallback {

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

}
