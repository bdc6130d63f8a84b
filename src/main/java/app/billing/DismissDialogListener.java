package app.billing;

import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int i = MainActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            default: {
                int i2 = CameraFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
        }
    }

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }
}
