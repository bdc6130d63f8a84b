package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.FileNameFragment;

/** The file-name title bar's back arrow: leaves as the back key does. */
public final class FileNameClickListener implements View.OnClickListener {
    public final FileNameFragment fragment;

    public FileNameClickListener(FileNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.handleBackPress();
    }
}
