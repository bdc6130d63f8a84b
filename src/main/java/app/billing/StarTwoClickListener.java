/*
 * Click handler for the second rating star: updateRatingStars gets the zero-based index 1, while
 * the stored rating is the one-based 2.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

public final class StarTwoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StarTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.updateRatingStars(1);
        activity.rating = 2;
    }
}
