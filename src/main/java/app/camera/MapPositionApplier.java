/*
 * Coroutine body that applies the saved map style to the camera fragment's map and then refreshes
 * its marker. The stored map_position picks the type: 0 terrain, 1 hybrid, 2 normal and 3
 * satellite. create makes a fresh instance for the same fragment, and invoke runs it through
 * invokeSuspend with Unit.
 */
package app.camera;

import kotlin.ResultKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.maps.GoogleMap;
import kotlin.Unit;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$initMap$1$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class MapPositionApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment fragment;

    public MapPositionApplier(CameraFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MapPositionApplier(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapPositionApplier) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure, before any map work is done.
        ResultKt.throwOnFailure(value);
        CameraFragment cameraFragment = this.fragment;
        com.caldetor.datetimelocationproof.utils.PreferenceHelper preferences = cameraFragment.getPreferences();
        // Turns the saved map preference into the map type to show
        int mapPosition = preferences.getInt(3, "map_position");
        // Any value outside 0 to 3 matches no branch and leaves the current map type as it is.
        if (mapPosition == 0) {
            // googleMap can still be null here, so each branch checks it before setting the type.
            GoogleMap map = cameraFragment.googleMap;
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        } else if (mapPosition == 1) {
            GoogleMap map = cameraFragment.googleMap;
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        } else if (mapPosition == 2) {
            GoogleMap map = cameraFragment.googleMap;
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        } else if (mapPosition == 3) {
            GoogleMap map = cameraFragment.googleMap;
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        }
        // Runs for every stored value, including ones that left the map type unchanged.
        CameraFragment.updateMapMarker(this.fragment);
        return Unit.INSTANCE;
    }
}
