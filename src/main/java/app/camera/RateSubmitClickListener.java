/*
 * Handles the submit button of the rating dialog from CameraFragment.rating. A zero rating only
 * shows a toast and keeps the dialog open; any other value closes the dialog and resets rating to
 * 0. Ratings up to 4 then show a feedback dialog with one OK button, and higher ratings call
 * openPlayStore.
 */
package app.camera;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class RateSubmitClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final CameraFragment fragment;

    public RateSubmitClickListener(AlertDialog alertDialog, CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        AlertDialog alertDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        int i2 = cameraFragment.rating;
        if (i2 == 0) {
            Toast.makeText(cameraFragment.getAppContext(), cameraFragment.getResources().getString(R.string.rate_us_star), Toast.LENGTH_SHORT).show();
            return;
        }
        alertDialog.dismiss();
        // The rating was copied into i2 first, so the field can be reset here and the old value
        // still drives the branch below.
        cameraFragment.rating = 0;
        // Example: rating 3 shows the feedback message, while rating 5, as set by
        // FragmentClickHandler kind 0, reaches openPlayStore.
        if (i2 <= 4) {
            AlertDialog create = new AlertDialog.Builder(cameraFragment.getAppContext(), R.style.RoundedCornersDialog).setMessage(cameraFragment.getResources().getString(R.string.feedback_text)).setPositiveButton(cameraFragment.getResources().getString(R.string.ok), new CameraDialogNoOpListener()).create();
            create.show();
            TextView button = create.getButton(AlertDialog.BUTTON_POSITIVE);
            Resources resources = cameraFragment.getResources();
            // The positive button exists only after show(), so its colour is set afterwards; API
            // 23 and up use ResourcesCompat, older versions Resources.getColor.
            button.setTextColor(Build.VERSION.SDK_INT >= 23 ? ResourcesCompat.getColor(resources, R.color.colorPrimary, null) : resources.getColor(R.color.colorPrimary));
            return;
        }
        cameraFragment.openPlayStore();
    }
}
