/*
 * Back button handler on the logo selection screen; it ignores the clicked view and calls
 * closeScreen on the fragment.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;

public final class LogoBackClickListener implements View.OnClickListener {

    public final LogoSelectionFragment fragment;

    public LogoBackClickListener(LogoSelectionFragment logoSelectionFragment) {
        this.fragment = logoSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.closeScreen();
    }
}
