package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class OptionClickListener implements View.OnClickListener {
    // 0: target is a MainActivity, otherwise a CameraFragment
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity instance = (MainActivity) target;
                int i = MainActivity.DEFAULT_VALUE;
                gb.j_2.e("this$0", instance);
                instance.updateRatingStars(2);
                instance.rating = 3;
                return;
            }
            default: {
                CameraFragment cameraFragment = (CameraFragment) target;
                int i2 = CameraFragment.DEFAULT_VALUE;
                gb.j_2.e("this$0", cameraFragment);
                cameraFragment.setRating(0);
                cameraFragment.selectedRating = 1;
                return;
            }
        }
    }

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
