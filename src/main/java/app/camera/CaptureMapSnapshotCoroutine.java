package app.camera;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.widgets.roundedimageview.RoundedImageView;

@ab.e_2(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$captureMapSnapshot$2", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class CaptureMapSnapshotCoroutine extends ab.g_2 implements fb.p_2 {
    public final CameraFragment fragment;

    public CaptureMapSnapshotCoroutine(CameraFragment cameraFragment, ya.d_2<? super CaptureMapSnapshotCoroutine> continuation) {
        super(continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object obj, ya.d_2<?> continuation) {
        // Each start gets a fresh instance bound to the same fragment.
        return (ya.d_2<wa.g_2>) (ya.d_2) new CaptureMapSnapshotCoroutine(this.fragment, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((CaptureMapSnapshotCoroutine) c((nb.x_2) obj, (ya.d_2) obj2)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object obj) {
        b6.lc.f(obj);
        if (this.fragment.getPreferences().getBoolean("map_checked", true)) {
            this.fragment.getBinding().stampLayout.imgMap.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundedImageView roundedImageView = this.fragment.getBinding().stampLayout.imgMap;
            gb.j_2.d("binding.stampLayout.imgMap", roundedImageView);
            UiUtilsKt.show(roundedImageView);
            try {
                CameraFragment cameraFragment = this.fragment;
                o6.a_2 googleMap = cameraFragment.googleMap;
                // No snapshot is requested while googleMap is null.
                if (googleMap != null) {
                    // The target bitmap uses mapView's current size. A zero width or height makes
                    // createBitmap throw, and the catch below only logs it.
                    googleMap.e(new CaptureMapCallback(cameraFragment), Bitmap.createBitmap(cameraFragment.getBinding().stampLayout.mapView.getWidth(), this.fragment.getBinding().stampLayout.mapView.getHeight(), Bitmap.Config.ARGB_8888));
                }
            } catch (Exception e) {
                Log.e("TAG", android.support.v4.media.b_2.b("captureMapSnapshotExc: ").append(e.getMessage()).toString());
            }
            // rlMap is hidden right after the request, even if the request failed. The snapshot
            // itself arrives later through CaptureMapCallback.
            RelativeLayout relativeLayout = this.fragment.getBinding().stampLayout.rlMap;
            gb.j_2.d("binding.stampLayout.rlMap", relativeLayout);
            UiUtilsKt.makeInvisible(relativeLayout);
        }
        return wa.g_2.a;
    }
}
