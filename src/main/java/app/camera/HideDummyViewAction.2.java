package app.camera;

import android.view.View;

import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/**
 * Callback that only hides dummyView and returns wa.g_2.a. MapToggleClick hands it to
 * revealCircular when closing the popup.
 */
public final class HideDummyViewAction extends gb.k_2 implements fb.a_2 {
    public final CameraFragment fragment;

    public HideDummyViewAction(CameraFragment cameraFragment) {
        super(0);
        this.fragment = cameraFragment;
    }

    @Override
    public final Object a() {
        View dummyView = this.fragment.getBinding().dummyView;
        gb.j_2.d("binding.dummyView", dummyView);
        UiUtilsKt.hide(dummyView);
        return wa.g_2.a;
    }
}
