package handlers;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

/** The stamp settings title bar's back arrow: leaves as the back key does. */
public final class BackClickListener implements View.OnClickListener {
    public final StampSettingsFragment fragment;

    public BackClickListener(StampSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.handleBackPress();
    }
}
