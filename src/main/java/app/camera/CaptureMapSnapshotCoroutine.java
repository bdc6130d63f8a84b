/*
 * Coroutine body that, when the map_checked preference is true, shows imgMap and asks googleMap
 * for a snapshot sized to mapView, then hides rlMap. The snapshot arrives later in
 * CaptureMapCallback, which stores the bitmap and starts TakePictureRunnable; this body does not
 * wait for it. It has no suspension points, so one invokeSuspend call runs it to completion.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.widgets.roundedimageview.RoundedImageView;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$captureMapSnapshot$2", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class CaptureMapSnapshotCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment fragment;

    public CaptureMapSnapshotCoroutine(CameraFragment cameraFragment, Continuation continuation) {
        // Arity 2 matches Function2, whose invoke takes a coroutine scope and a continuation.
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each create builds a new instance bound to the same fragment, so every launch starts
        // from a fresh state.
        return (Continuation<Unit>) (Continuation) new CaptureMapSnapshotCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CaptureMapSnapshotCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with before any view is touched.
        ResultKt.throwOnFailure(result);
        // With map_checked unset the preference reads true; when it is false nothing is shown,
        // requested or hidden.
        if (this.fragment.getPreferences().getBoolean("map_checked", true)) {
            this.fragment.getBinding().stampLayout.imgMap.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundedImageView roundedImageView = this.fragment.getBinding().stampLayout.imgMap;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.stampLayout.imgMap");
            UiUtilsKt.show(roundedImageView);
            try {
                CameraFragment cameraFragment = this.fragment;
                com.google.android.gms.maps.GoogleMap googleMap = cameraFragment.googleMap;
                // A null googleMap skips the snapshot request, but rlMap is still hidden below.
                if (googleMap != null) {
                    // The target bitmap uses mapView's current size; a zero width or height makes
                    // Bitmap.createBitmap throw, and the catch below only logs it.
                    googleMap.snapshot(new CaptureMapCallback(cameraFragment), Bitmap.createBitmap(cameraFragment.getBinding().stampLayout.mapView.getWidth(), this.fragment.getBinding().stampLayout.mapView.getHeight(), Bitmap.Config.ARGB_8888));
                }
            } catch (Exception e) {
                Log.e("TAG", new StringBuilder("captureMapSnapshotExc: ").append(e.getMessage()).toString());
            }
            RelativeLayout relativeLayout = this.fragment.getBinding().stampLayout.rlMap;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.stampLayout.rlMap");
            // rlMap is made invisible right after the request, whether the snapshot call
            // succeeded, was skipped or threw.
            UiUtilsKt.makeInvisible(relativeLayout);
        }
        return Unit.INSTANCE;
    }
}
