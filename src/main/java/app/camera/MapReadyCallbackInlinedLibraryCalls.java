/*
 * Runs five calls on the map's UI settings object, each in a try block that rethrows
 * RemoteException wrapped in q6.a_2, so one failed remote call stops the calls after it. The first
 * call goes through the googleMap argument, while the other four re-read
 * stampPreviewFragment.googleMap. Each call is skipped when the map or its settings object is
 * null. The fifth call repeats the first one, C0.
 */
package app.camera;

import android.os.RemoteException;

import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

/**
 * What MapReadyCallback held inline, decompiled: the Google Maps SDK's UiSettings delegate calls
 * (zoom controls, gestures, map toolbar, compass, then zoom controls again). MapReadyCallback now
 * calls the public GoogleMap.getUiSettings() setters. Kept out of the build (see README.md).
 */
final class MapReadyCallbackInlinedLibraryCalls {
    final void onMapReady(o6.a_2 googleMap, StampPreviewFragment stampPreviewFragment) {
        z1.t_2 uiSettings = googleMap.c();
        if (uiSettings != null) {
            try {
                ((p6.d_2) uiSettings.a).C0();
            } catch (RemoteException e) {
                // The wrapping turns the checked RemoteException into q6.a_2, which then
                // propagates out of onMapReady.
                throw new q6.a_2(e);
            }
        }
        o6.a_2 googleMap2 = stampPreviewFragment.googleMap;
        // A null field here skips only this call; each later call checks the field again.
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
    }
}
