/*
 * Sets up a freshly loaded map as a fixed, non-interactive preview on the camera screen. It stores
 * the map on the fragment and turns off zoom controls, gestures, toolbar and compass. It then
 * clears the map and drops one marker at the fragment's last known location. Finally it launches
 * MapPositionApplier on the main dispatcher in the fragment's lifecycle scope, which applies the
 * saved map type and refreshes the marker after this callback returns.
 */
package app.camera;

import android.location.Location;
import android.os.RemoteException;


import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CameraMapReadyCallback implements OnMapReadyCallback {

    public final CameraFragment fragment;

    public CameraMapReadyCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onMapReady(GoogleMap mapController) {
        UiSettings settings;
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        // Stored first because every later step reads the map back from cameraFragment.googleMap
        // rather than from the parameter.
        cameraFragment.googleMap = mapController;
        UiSettings uiSettings = mapController.getUiSettings();
        if (uiSettings != null) {
            try {
                uiSettings.setZoomControlsEnabled(false);
            } catch (RuntimeException e) {
                throw e;
            }
        }
        GoogleMap map2 = cameraFragment.googleMap;
        settings = map2 != null ? map2.getUiSettings() : null;
        if (settings != null) {
            try {
                // With gestures off the user cannot pan, zoom or tilt, so only code moves the
                // view.
                settings.setAllGesturesEnabled(false);
            } catch (RuntimeException e10) {
                throw e10;
            }
        }
        GoogleMap map3 = cameraFragment.googleMap;
        settings = map3 != null ? map3.getUiSettings() : null;
        if (settings != null) {
            try {
                settings.setMapToolbarEnabled(false);
            } catch (RuntimeException e11) {
                throw e11;
            }
        }
        GoogleMap map4 = cameraFragment.googleMap;
        settings = map4 != null ? map4.getUiSettings() : null;
        if (settings != null) {
            try {
                settings.setCompassEnabled(false);
            } catch (RuntimeException e12) {
                throw e12;
            }
        }
        GoogleMap map5 = cameraFragment.googleMap;
        if (map5 != null) {
            // Clearing first keeps a repeated callback from stacking a new marker on top of old
            // ones.
            map5.clear();
        }
        GoogleMap map6 = cameraFragment.googleMap;
        if (map6 != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            Location location = cameraFragment.lastLocation;
            // Without a last location both coordinates fall back to 0.0, placing the marker at
            // latitude 0, longitude 0.
            double latitude = location != null ? location.getLatitude() : 0.0d;
            Location location2 = cameraFragment.lastLocation;
            markerOptions.position(new LatLng(latitude, location2 != null ? location2.getLongitude() : 0.0d));
            map6.addMarker(markerOptions);
        }
        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(cameraFragment);
        // The lifecycle scope cancels this job if the fragment is destroyed before it runs.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MapPositionApplier(cameraFragment, null));
    }
}
