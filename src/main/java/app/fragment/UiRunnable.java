/*
 * Runnable whose action code selects one of two UI steps on the fragment. Action 0 dismisses the
 * progress dialog and sets up the camera; any other value swaps the stamp layout's map image for
 * its map container.
 */
package app.fragment;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import java.util.Calendar;

import na.LoadingHelper;

public final class UiRunnable implements Runnable {
    public final int action;
    public final BaseFragment fragment;

    public UiRunnable(BaseFragment baseFragment, int i) {
        this.action = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Calendar calendar = BaseFragment.calendar;
                gb.j_2.e("this$0", baseFragment);
                LoadingHelper.ProgressDialogHelper.dismiss();
                baseFragment.setupCamera();
                return;
            default:
                // Non-zero actions require the fragment to be a CameraFragment; any other
                // BaseFragment fails this cast with a ClassCastException.
                CameraFragment cameraFragment = (CameraFragment) this.fragment;
                gb.j_2.e("this$0", cameraFragment);
                View imgMap = cameraFragment.getBinding().stampLayout.imgMap;
                gb.j_2.d("binding.stampLayout.imgMap", imgMap);
                // 4 is View.INVISIBLE, which hides the image but keeps its layout space; the 0
                // below is View.VISIBLE.
                imgMap.setVisibility(4);
                View rlMap = cameraFragment.getBinding().stampLayout.rlMap;
                gb.j_2.d("binding.stampLayout.rlMap", rlMap);
                rlMap.setVisibility(0);
                return;
        }
    }
}
