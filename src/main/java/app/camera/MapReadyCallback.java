package app.camera;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

/**
 * Map-ready callback for the stamp preview. It stores the map on the fragment, applies settings,
 * places a marker and moves the camera.
 */
public final class MapReadyCallback implements o6.c_2 {
    public final StampPreviewFragment fragment;

    @Override
    public final void a(o6.a_2 googleMap) {
        StampPreviewFragment stampPreviewFragment = this.fragment;
        int ignored = StampPreviewFragment.UNUSED_ZERO;
        gb.j_2.e("this$0", stampPreviewFragment);
        // Stored first because every later step reads the map back from the fragment field, not
        // from the argument.
        stampPreviewFragment.googleMap = googleMap;
        z1.t_2 uiSettings = googleMap.c();
        if (uiSettings != null) {
            try {
                ((p6.d_2) uiSettings.a).C0();
            } catch (RemoteException e) {
                // RemoteException is checked and a() declares none, so it is rethrown wrapped; the
                // remaining setup steps are skipped.
                throw new q6.a_2(e);
            }
        }
        o6.a_2 googleMap2 = stampPreviewFragment.googleMap;
        z1.t_2 uiSettings2 = googleMap2 != null ? googleMap2.c() : null;
        if (uiSettings2 != null) {
            try {
                ((p6.d_2) uiSettings2.a).E3();
            } catch (RemoteException e) {
                throw new q6.a_2(e);
            }
        }
        o6.a_2 googleMap3 = stampPreviewFragment.googleMap;
        z1.t_2 uiSettings3 = googleMap3 != null ? googleMap3.c() : null;
        if (uiSettings3 != null) {
            try {
                ((p6.d_2) uiSettings3.a).H4();
            } catch (RemoteException e) {
                throw new q6.a_2(e);
            }
        }
        o6.a_2 googleMap4 = stampPreviewFragment.googleMap;
        z1.t_2 uiSettings4 = googleMap4 != null ? googleMap4.c() : null;
        if (uiSettings4 != null) {
            try {
                ((p6.d_2) uiSettings4.a).Q0();
            } catch (RemoteException e) {
                throw new q6.a_2(e);
            }
        }
        o6.a_2 googleMap5 = stampPreviewFragment.googleMap;
        z1.t_2 uiSettings5 = googleMap5 != null ? googleMap5.c() : null;
        if (uiSettings5 != null) {
            try {
                ((p6.d_2) uiSettings5.a).C0();
            } catch (RemoteException e) {
                throw new q6.a_2(e);
            }
        }
        o6.a_2 googleMap6 = stampPreviewFragment.googleMap;
        if (googleMap6 != null) {
            googleMap6.b();
        }
        o6.a_2 googleMap7 = stampPreviewFragment.googleMap;
        if (googleMap7 != null) {
            // With no current location, both coordinates of the marker fall back to 0.0.
            MarkerOptions markerOptions = new MarkerOptions();
            Location location = stampPreviewFragment.currentLocation;
            double longitude = 0.0d;
            double latitude = location != null ? location.getLatitude() : 0.0d;
            Location location2 = stampPreviewFragment.currentLocation;
            if (location2 != null) {
                longitude = location2.getLongitude();
            }
            markerOptions.r = new LatLng(latitude, longitude);
            googleMap7.a(markerOptions);
        }
        // Defaults to 3 when unset. Stored values map to d() arguments 0→3, 1→4, 2→1, 3→2; any
        // other value leaves d() uncalled.
        int mapPosition = stampPreviewFragment.getPreferences().getInt(3, "map_position");
        if (mapPosition != 0) {
            if (mapPosition != 1) {
                if (mapPosition != 2) {
                    if (mapPosition == 3) {
                        o6.a_2 googleMap8 = stampPreviewFragment.googleMap;
                        if (googleMap8 != null) {
                            googleMap8.d(2);
                        }
                    }
                } else {
                    o6.a_2 googleMap9 = stampPreviewFragment.googleMap;
                    if (googleMap9 != null) {
                        googleMap9.d(1);
                    }
                }
            } else {
                o6.a_2 googleMap10 = stampPreviewFragment.googleMap;
                if (googleMap10 != null) {
                    googleMap10.d(4);
                }
            }
        } else {
            o6.a_2 googleMap11 = stampPreviewFragment.googleMap;
            if (googleMap11 != null) {
                googleMap11.d(3);
            }
        }
        // Runs last so the camera update comes after the marker and the settings applied above.
        stampPreviewFragment.updateMapCamera();
    }

    public MapReadyCallback(StampPreviewFragment stampPreviewFragment) {
        this.fragment = stampPreviewFragment;
    }
}
