// Stand-in for Google Maps (not served): makes camera moves (to a point, a point and zoom, a position, a zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/**
 * Works before any map exists here; the Maps SDK throws until maps are initialized.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        Objects.requireNonNull(latLng, "latLng must not be null");
        return new CameraUpdate(p -> new CameraPosition(latLng, p.zoom, p.tilt, p.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        Objects.requireNonNull(latLng, "latLng must not be null");
        return new CameraUpdate(p -> new CameraPosition(latLng, zoom, p.tilt, p.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        Objects.requireNonNull(cameraPosition, "cameraPosition must not be null");
        return new CameraUpdate(p -> cameraPosition);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(p -> new CameraPosition(p.target, zoom, p.tilt, p.bearing));
    }
}
