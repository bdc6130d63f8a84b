/*
 * Sets up the stamp preview's map once Google Maps has it ready. It stores the map on the fragment
 * and turns off the map's controls and gestures. It then clears the map and adds one marker at the
 * fragment's current location. It picks the map type from the "map_position" preference and
 * finally calls updateMapCamera.
 */
package app.camera;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final StampPreviewFragment fragment;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        StampPreviewFragment stampPreviewFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        // Stored on the fragment first, and every later step reads the map back through this
        // field.
        stampPreviewFragment.googleMap = googleMap;
        // The same UiSettings switches as the camera's map (CameraMapReadyCallback), the first one twice.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        // The field was just set, so these null checks pass whenever the passed map is non-null.
        // Clearing first removes any earlier marker, so only one marker is left after the add.
        GoogleMap mapToClear = stampPreviewFragment.googleMap;
        if (mapToClear != null) {
            mapToClear.clear();
        }
        GoogleMap mapForMarker = stampPreviewFragment.googleMap;
        if (mapForMarker != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            Location location = stampPreviewFragment.currentLocation;
            // With no current location both coordinates stay 0.0, so the marker goes to latitude
            // 0, longitude 0.
            double longitude = 0.0d;
            double latitude = location != null ? location.getLatitude() : 0.0d;
            Location location2 = stampPreviewFragment.currentLocation;
            if (location2 != null) {
                longitude = location2.getLongitude();
            }
            markerOptions.position(new LatLng(latitude, longitude));
            mapForMarker.addMarker(markerOptions);
        }
        // Defaults to 3 when unset. Stored values map to map types 0→3, 1→4, 2→1, 3→2; any
        // other value leaves setMapType uncalled.
        int mapPosition = stampPreviewFragment.getPreferences().getInt(3, "map_position");
        if (mapPosition != 0) {
            if (mapPosition != 1) {
                if (mapPosition != 2) {
                    if (mapPosition == 3) {
                        GoogleMap map = stampPreviewFragment.googleMap;
                        if (map != null) {
                            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        }
                    }
                } else {
                    GoogleMap map = stampPreviewFragment.googleMap;
                    if (map != null) {
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
            } else {
                GoogleMap map = stampPreviewFragment.googleMap;
                if (map != null) {
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
            }
        } else {
            GoogleMap map = stampPreviewFragment.googleMap;
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        }
        // Runs last, after the marker and map type are set. It runs even when the stored position
        // matched none of the four cases.
        stampPreviewFragment.updateMapCamera();
    }

    public MapReadyCallback(StampPreviewFragment stampPreviewFragment) {
        this.fragment = stampPreviewFragment;
    }
}
