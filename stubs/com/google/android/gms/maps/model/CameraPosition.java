// Stand-in for Google Maps (not served): where the map camera looks (target, zoom, tilt, bearing).
package com.google.android.gms.maps.model;

import java.util.Objects;

/**
 * Unlike the Maps class, this stub is not Parcelable and has no builder() or fromLatLngZoom().
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = Objects.requireNonNull(target, "camera target must not be null.");
        if (tilt < 0f || tilt > 90f) {
            throw new IllegalArgumentException("Tilt needs to be between 0 and 90 inclusive: " + tilt);
        }
        this.zoom = zoom;
        this.tilt = tilt;
        float b = bearing % 360f;
        this.bearing = b < 0f ? b + 360f : b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition p = (CameraPosition) o;
        return target.equals(p.target) && zoom == p.zoom && tilt == p.tilt && bearing == p.bearing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, zoom, tilt, bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
