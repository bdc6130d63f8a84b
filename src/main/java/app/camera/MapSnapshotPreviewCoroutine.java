package app.camera;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import ab.DebugMetadata;
import app.ads.nativeview.lc;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import fb.Function2;
import nb.CoroutineScope;
import o6.a_2;
import wa.Unit;
import ya.Continuation;

/**
 * Requests a map snapshot for the preview while the map stamp is enabled. c() builds a fresh
 * instance that carries only the fragment.
 */
@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$captureMapSnapshotPreview$2", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class MapSnapshotPreviewCoroutine extends ab.g_2 implements Function2 {
    public final CameraFragment cameraFragment;

    public MapSnapshotPreviewCoroutine(CameraFragment cameraFragment, Continuation<? super MapSnapshotPreviewCoroutine> continuation) {
        super(continuation);
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final Continuation<Unit> c(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MapSnapshotPreviewCoroutine(this.cameraFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapSnapshotPreviewCoroutine) (Object) c((CoroutineScope) obj, (Continuation) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final Object m(Object result) {
        lc.f(result);
        // map_checked defaults to true, so a missing preference still captures the map.
        if (this.cameraFragment.getPreferences().getBoolean("map_checked", true)) {
            this.cameraFragment.getBinding().adsHolder.mapSnapshotImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                CameraFragment cameraFragment = this.cameraFragment;
                // googleMap can be null. Then no snapshot is requested and nothing is logged.
                a_2 googleMap = cameraFragment.googleMap;
                if (googleMap != null) {
                    // The target bitmap uses mapContainer's current size. Before layout, width or
                    // height is 0, and createBitmap throws IllegalArgumentException, which is
                    // caught below.
                    googleMap.e(new SnapshotBitmapCallback(cameraFragment), Bitmap.createBitmap(cameraFragment.getBinding().adsHolder.mapContainer.getWidth(), this.cameraFragment.getBinding().adsHolder.mapContainer.getHeight(), Bitmap.Config.ARGB_8888));
                }
            } catch (Exception e) {
                // Failures are only logged, and the previous snapshot stays shown.
                Log.e("TAG", android.support.v4.media.b_2.b("captureMapSnapshotExc: ").append(e.getMessage()).toString());
            }
        }
        return Unit.INSTANCE;
    }
}
