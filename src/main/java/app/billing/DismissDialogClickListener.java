/*
 * Closes the rating dialog and resets MainActivity.rating to 0, so that RateUsClickListener treats
 * the next use of the dialog as unrated.
 */
package app.billing;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public DismissDialogClickListener(AlertDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.rating = 0;
    }


}
