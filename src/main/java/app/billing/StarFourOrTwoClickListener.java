/*
 * One click listener serves two rating screens, and kind selects between them. With kind 0, target
 * is a MainActivity: it passes 3 to updateRatingStars and stores rating 4. With any other kind,
 * target is a CameraFragment: it calls setRating(1) and stores rating 2.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StarFourOrTwoClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public StarFourOrTwoClickListener(int type, Object owner) {
        kind = type;
        target = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.updateRatingStars(3);
                // A rating of 4 leads RateUsClickListener to the feedback message rather than the
                // store page.
                mainActivity.rating = 4;
                break;
            default:
                CameraFragment cameraFragment = (CameraFragment) target;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                cameraFragment.setRating(1);
                cameraFragment.rating = 2;
                break;
        }
    }

}
