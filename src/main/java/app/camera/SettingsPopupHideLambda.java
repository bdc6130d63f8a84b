/*
 * Function0 built on Kotlin's Lambda with arity 0. It holds only the camera fragment, and the
 * fragment's binding is read when the function is invoked rather than when it is created.
 */
package app.camera;

import android.view.View;

import app.image.UiUtilsKt;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Passed to revealCircular by ClosePopupClickListener; hides the binding's dummy view when
 * invoked and returns Unit.
 */
public final class SettingsPopupHideLambda extends Lambda implements Function0 {
    public final CameraFragment cameraFragment;

    public SettingsPopupHideLambda(CameraFragment cameraFragment) {
        super(0);
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final Object invoke() {
        View dummyView = cameraFragment.getBinding().dummyView;
        // The check throws, naming binding.dummyView, if the view is null, so hide is never called
        // with null.
        Intrinsics.checkNotNullExpressionValue(dummyView, "binding.dummyView");
        UiUtilsKt.hide(dummyView);
        return Unit.INSTANCE;
    }
}
