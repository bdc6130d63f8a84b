package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;

import app.common.SingleClickListener;

public final class LogoPickerClick extends SingleClickListener {
    public final LogoSelectionFragment fragment;

    public LogoPickerClick(LogoSelectionFragment logoSelectionFragment) {
        this.fragment = logoSelectionFragment;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        this.fragment.pickImageLauncher.launch("image/*");
    }
}
