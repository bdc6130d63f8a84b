// Stand-in for Google Maps (not served): a camera move, applied to the map's current camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    private final UnaryOperator<CameraPosition> move;

    CameraUpdate(UnaryOperator<CameraPosition> move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition current) {
        return move.apply(current);
    }
}
