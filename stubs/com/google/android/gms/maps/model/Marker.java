// Stand-in for Google Maps (not served): a marker kept by a GoogleMap; moving or removing it redraws the map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> layer;
    private final Runnable redraw;
    private volatile LatLng position;

    /** Made by GoogleMap.addMarker: the marker lives in the map's layer and asks the map to redraw when it changes. */
    public Marker(LatLng position, Collection<Marker> layer, Runnable redraw) {
        this.position = position;
        this.layer = layer;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        position = latLng;
        redraw.run();
    }

    public void remove() {
        if (layer.remove(this)) {
            redraw.run();
        }
    }
}
