/*
 * Click handler for the first rating star on MainActivity: passes the zero-based index 0 to
 * updateRatingStars, then stores rating 1.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

public final class StarOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StarOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.updateRatingStars(0);
        activity.rating = 1;
    }
}
