package app.camera;

import android.location.Location;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import dispatch.DispatcherHolder;
import lang.RuntimeChecks;
import launch.CoroutineLauncher;
import mainloop.MainDispatcherHolder;
import mapdelegates.UiSettingsDelegate;
import mapexceptions.RemoteCallException;
import maps.MapController;
import maps.MapReadyListener;
import mapsettings.UiSettingsHandle;
import scheduling.BackgroundScheduler;

/**
 * Runs once the map is ready. It keeps the map on the fragment, configures its UI and puts a
 * marker at the last location, then applies the saved map type on the main dispatcher.
 */
public final class MapReadyCallback2 implements MapReadyListener {

    public final CameraFragment fragment;

    public MapReadyCallback2(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onMapReady(MapController mapController) {
        UiSettingsHandle settings;
        CameraFragment cameraFragment = this.fragment;
        int i2 = CameraFragment.STATIC_FLAG;
        RuntimeChecks.checkParameter("this$0", cameraFragment);
        // Stored first, because every later step reads the map back from the fragment and skips
        // its work when that map is null.
        cameraFragment.googleMap = mapController;
        UiSettingsHandle uiSettings = mapController.getUiSettings();
        if (uiSettings != null) {
            try {
                ((UiSettingsDelegate) uiSettings.delegate).configureZoomControls();
            } catch (RemoteException e) {
                // Remote failures are rethrown unchecked, so a failure in any of these UI settings
                // aborts the rest of the setup.
                throw new RemoteCallException(e);
            }
        }
        MapController map2 = cameraFragment.googleMap;
        settings = map2 != null ? map2.getUiSettings() : null;
        if (settings != null) {
            try {
                ((UiSettingsDelegate) settings.delegate).configureGestures();
            } catch (RemoteException e10) {
                throw new RemoteCallException(e10);
            }
        }
        MapController map3 = cameraFragment.googleMap;
        settings = map3 != null ? map3.getUiSettings() : null;
        if (settings != null) {
            try {
                ((UiSettingsDelegate) settings.delegate).configureToolbar();
            } catch (RemoteException e11) {
                throw new RemoteCallException(e11);
            }
        }
        MapController map4 = cameraFragment.googleMap;
        settings = map4 != null ? map4.getUiSettings() : null;
        if (settings != null) {
            try {
                ((UiSettingsDelegate) settings.delegate).configureCompass();
            } catch (RemoteException e12) {
                throw new RemoteCallException(e12);
            }
        }
        MapController map5 = cameraFragment.googleMap;
        if (map5 != null) {
            // Clearing before adding leaves exactly one marker if this callback runs again.
            map5.clear();
        }
        MapController map6 = cameraFragment.googleMap;
        if (map6 != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            Location location = cameraFragment.lastLocation;
            // With no last location the marker falls at latitude 0, longitude 0.
            double latitude = location != null ? location.getLatitude() : 0.0d;
            Location location2 = cameraFragment.lastLocation;
            markerOptions.r = new LatLng(latitude, location2 != null ? location2.getLongitude() : 0.0d);
            map6.addMarker(markerOptions);
        }
        LifecycleCoroutineScopeImpl scope = androidx.lifecycle.p_2.e(cameraFragment);
        BackgroundScheduler defaultScheduler = DispatcherHolder.defaultDispatcher;
        // Launched in the fragment's lifecycle coroutine scope on the main dispatcher, since it
        // changes the map.
        CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, new MapPositionApplier(cameraFragment, null));
    }
}
