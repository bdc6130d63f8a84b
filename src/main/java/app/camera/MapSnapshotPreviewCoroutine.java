/*
 * Coroutine body that asks the fragment's GoogleMap for a snapshot sized to the map container. It
 * hands the result to SnapshotBitmapCallback, which stores the bitmap on the fragment and posts
 * CameraUiUpdateTask variant 0 to show it. Nothing here suspends, so invokeSuspend runs straight
 * through in one call.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.maps.GoogleMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Requests a map snapshot for the preview while the map stamp is enabled. create builds a fresh
 * instance that carries only the fragment.
 */
@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$captureMapSnapshotPreview$2", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class MapSnapshotPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment cameraFragment;

    public MapSnapshotPreviewCoroutine(CameraFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MapSnapshotPreviewCoroutine(this.cameraFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke makes a new instance through create and runs it at once, passing Unit as the
        // resumed result.
        return ((MapSnapshotPreviewCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // map_checked defaults to true, so a missing key still takes a snapshot. When it is false,
        // the coroutine just returns Unit.
        if (this.cameraFragment.getPreferences().getBoolean("map_checked", true)) {
            this.cameraFragment.getBinding().adsHolder.mapSnapshotImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                CameraFragment cameraFragment = this.cameraFragment;
                GoogleMap googleMap = cameraFragment.googleMap;
                // A null map skips the snapshot without logging anything.
                if (googleMap != null) {
                    // The target bitmap matches the container's current width and height. A
                    // container not yet laid out has zero size, and Bitmap.createBitmap throws for
                    // zero dimensions, which the catch logs.
                    googleMap.snapshot(new SnapshotBitmapCallback(cameraFragment), Bitmap.createBitmap(cameraFragment.getBinding().adsHolder.mapContainer.getWidth(), this.cameraFragment.getBinding().adsHolder.mapContainer.getHeight(), Bitmap.Config.ARGB_8888));
                }
            } catch (Exception e) {
                Log.e("TAG", new StringBuilder("captureMapSnapshotExc: ").append(e.getMessage()).toString());
            }
        }
        return Unit.INSTANCE;
    }
}
