package app.camera;

import app.ads.nativeview.ResultChecks;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import continuations.Resumable;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import maps.MapController;
import unit.UnitValue;

@DebugInfo(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$initMap$1$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class MapPositionApplier extends SuspendBlock implements BinaryFunction {
    public final CameraFragment fragment;

    public MapPositionApplier(CameraFragment cameraFragment, Resumable<? super MapPositionApplier> continuation) {
        super(continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new MapPositionApplier(this.fragment, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapPositionApplier) (Object) create(scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        CameraFragment cameraFragment = this.fragment;
        int i2 = CameraFragment.STATIC_FLAG;
        com.caldetor.datetimelocationproof.utils.PreferenceHelper preferences = cameraFragment.getPreferences();
        // Turns the saved map preference into the map type to show
        int integer = preferences.getInt(3, "map_position");
        if (integer == 0) {
            MapController map = cameraFragment.googleMap;
            // Each branch quietly does nothing if the map is not ready yet.
            if (map != null) {
                map.setMapType(3);
            }
        } else if (integer == 1) {
            MapController map2 = cameraFragment.googleMap;
            if (map2 != null) {
                map2.setMapType(4);
            }
        } else if (integer == 2) {
            MapController map3 = cameraFragment.googleMap;
            if (map3 != null) {
                map3.setMapType(1);
            }
        } else if (integer == 3) {
            MapController map4 = cameraFragment.googleMap;
            if (map4 != null) {
                map4.setMapType(2);
            }
        }
        // The marker is refreshed even when no map type was set.
        CameraFragment.updateMapMarker(this.fragment);
        return UnitValue.INSTANCE;
    }
}
