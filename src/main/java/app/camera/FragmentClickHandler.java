/*
 * Click listener shared by two fragments and chosen by kind. Kind 0 calls updateStars(4) on a
 * CameraFragment and sets rating to 5, and any other kind sends a ColorSelectionFragment back
 * through handleBackPress.
 */
package app.camera;

import android.view.View;

import helpers.BaseFragment;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.ColorSelectionFragment;

public final class FragmentClickHandler implements View.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public FragmentClickHandler(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseFragment baseFragment = this.owner;
        switch (kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) baseFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // updateStars is passed 4 while rating becomes 5; in RateSubmitClickListener only
                // a rating above 4 leads to openPlayStore.
                cameraFragment.updateStars(4);
                cameraFragment.rating = 5;
                return;
            default:
                ColorSelectionFragment colorSelectionFragment = (ColorSelectionFragment) baseFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelectionFragment, "this$0");
                colorSelectionFragment.handleBackPress();
                return;
        }
    }
}
