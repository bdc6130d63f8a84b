package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callback for revealCircular. It hides dummyView and returns Unit, as the no-arg
 * function type requires. SwitchCameraClick and MenuButtonClickListener hand it to revealCircular
 * when closing the popup.
 */
public final class HideDummyViewAction extends Lambda implements Function0 {

    public final CameraFragment fragment;

    public HideDummyViewAction(CameraFragment cameraFragment) {
        super(0);
        this.fragment = cameraFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        View dummyView = this.fragment.getBinding().dummyView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dummyView, "binding.dummyView");
        UiUtilsKt.hide(dummyView);
        return Unit.INSTANCE;
    }
}
