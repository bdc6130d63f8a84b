package app.billing;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public DismissDialogClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        dialog = alertDialog;
        activity = mainActivity;
    }

    /**
     * Closing the dialog throws away any chosen rating.
     */
    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = dialog;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        alertDialog.dismiss();
        mainActivity.rating = 0;
    }


}
