package app.billing;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

import appdialog.CompatDialog;
import checks.NullChecks;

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
        CompatDialog alertDialog = dialog;
        MainActivity mainActivity = activity;
        int i = MainActivity.DEFAULT_VALUE;
        NullChecks.checkParameter("$alertDialog", alertDialog);
        NullChecks.checkParameter("this$0", mainActivity);
        alertDialog.dismiss();
        mainActivity.rating = 0;
    }


}
