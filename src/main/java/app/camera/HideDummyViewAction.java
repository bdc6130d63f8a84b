package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;
import core.UnitValue;
import functions.NoArgFunction;
import internal.ArityLambda;

/**
 * Completion callback for revealCircular. It hides dummyView and returns Unit, as the no-arg
 * function type requires.
 */
public final class HideDummyViewAction extends ArityLambda implements NoArgFunction {

    public final CameraFragment fragment;

    public HideDummyViewAction(CameraFragment cameraFragment) {
        super(0);
        this.fragment = cameraFragment;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        View dummyView = this.fragment.getBinding().dummyView;
        UiUtilsKt.hide(dummyView);
        return UnitValue.INSTANCE;
    }
}
