package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;

/**
 * Callback passed to revealCircular by SettingsPopupClickListener; it hides the fragment's
 * dummyView.
 */
public final class HideDummyViewAction extends gb.k_2 implements fb.a_2 {
    public final CameraFragment fragment;

    public HideDummyViewAction(CameraFragment cameraFragment) {
        super(0);
        this.fragment = cameraFragment;
    }

    @Override
    public final Object a() {
        View view = this.fragment.getBinding().dummyView;
        gb.j_2.d("binding.dummyView", view);
        UiUtilsKt.hide(view);
        return wa.g_2.a;
    }
}
