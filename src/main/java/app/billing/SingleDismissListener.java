package app.billing;

import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class SingleDismissListener implements DialogInterface.OnClickListener {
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
                int i2 = StampUIConfigFragment.DEFAULT_POSITION;
                dialog.dismiss();
                return;
            }
        }
    }

    public SingleDismissListener(int kind) {
        this.kind = kind;
    }
}
