/*
 * One click listener serves two screens, chosen by kind: on MainActivity it marks the third star,
 * and on CameraFragment the first star. Each branch passes a zero-based star index and stores a
 * one-based rating.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class StarThreeOrOneClickListener implements View.OnClickListener {
    // 0: target is a MainActivity, otherwise a CameraFragment
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A kind that does not match the target's class fails here with a
                // ClassCastException.
                MainActivity instance = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
                instance.updateRatingStars(2);
                instance.rating = 3;
                return;
            }
            default: {
                CameraFragment cameraFragment = (CameraFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Index 0 pairs with rating 1.
                cameraFragment.setRating(0);
                cameraFragment.rating = 1;
                return;
            }
        }
    }

    public StarThreeOrOneClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
