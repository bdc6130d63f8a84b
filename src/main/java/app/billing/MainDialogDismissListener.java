package app.billing;

import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = MainActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
