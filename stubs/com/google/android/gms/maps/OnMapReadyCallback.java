// Stand-in for Google Maps (not served): called back with the GoogleMap once a MapView has made it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
