/*
 * Closes the rating dialog on click and resets the fragment's rating to 0. A dialog opened again
 * therefore starts with no rating, and RateSubmitClickListener would ask for a star before
 * accepting it.
 */
package app.camera;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class RateDialogDismissClick implements View.OnClickListener {
    public final AlertDialog dialog;
    public final CameraFragment fragment;

    public RateDialogDismissClick(AlertDialog alertDialog, CameraFragment cameraFragment) {
        this.dialog = alertDialog;
        this.fragment = cameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        CameraFragment cameraFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        alertDialog.dismiss();
        cameraFragment.rating = 0;
    }
}
