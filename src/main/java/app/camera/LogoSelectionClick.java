package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;

import app.common.SingleClickListener;

public final class LogoSelectionClick extends SingleClickListener {
    public final LogoSelectionFragment fragment;

    public LogoSelectionClick(LogoSelectionFragment logoSelectionFragment) {
        this.fragment = logoSelectionFragment;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        this.fragment.pickImageLauncher.launch("image/*");
    }
}
