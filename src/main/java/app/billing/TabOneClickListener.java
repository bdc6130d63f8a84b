package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

public final class TabOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity instance = activity;
        int i = MainActivity.DEFAULT_VALUE;
        gb.j_2.e("this$0", instance);
        instance.updateRatingStars(1);
        instance.rating = 2;
    }
}
