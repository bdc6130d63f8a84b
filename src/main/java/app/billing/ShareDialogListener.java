/*
 * Dialog button handler for three screens, chosen by kind. From MainActivity it opens a share
 * chooser with the app name and share text. From CameraFragment it calls openPlayStore. From
 * StampUIConfigFragment it stores logo_checked as true. Each branch dismisses the dialog.
 */
package app.billing;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class ShareDialogListener implements DialogInterface.OnClickListener {
    // 0: MainActivity, 1: CameraFragment, otherwise StampUIConfigFragment
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 or 1 falls to the StampUIConfigFragment branch. A target of
        // another class makes its cast throw ClassCastException.
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share_app_text));
                // createChooser shows the system app picker, titled with share_using, each time
                // instead of using a default app.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)));
                dialog.dismiss();
                return;
            }
            case 1: {
                CameraFragment cameraFragment = (CameraFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Only this branch checks dialog for null before dismissing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                cameraFragment.openPlayStore();
                return;
            }
            default: {
                StampUIConfigFragment stampUIConfigFragment = (StampUIConfigFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampUIConfigFragment, "this$0");
                stampUIConfigFragment.getPreferences().putBoolean2("logo_checked", true);
                dialog.dismiss();
                return;
            }
        }
    }

    public ShareDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
