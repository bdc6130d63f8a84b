/*
 * One click listener serves two rating screens, and kind selects between them. With kind 0, target
 * is a MainActivity: it passes 4 to updateRatingStars and stores rating 5. With any other kind,
 * target is a CameraFragment: it calls setRating(2) and stores rating 3.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StarFiveOrThreeClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public StarFiveOrThreeClickListener(int type, Object owner) {
        kind = type;
        target = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.updateRatingStars(4);
                mainActivity.rating = 5;
                break;
            default:
                // If kind and the target's type don't match, this cast throws ClassCastException,
                // and the same applies to the cast in case 0.
                CameraFragment cameraFragment = (CameraFragment) target;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                cameraFragment.setRating(2);
                cameraFragment.rating = 3;
                break;
        }
    }
    
}
