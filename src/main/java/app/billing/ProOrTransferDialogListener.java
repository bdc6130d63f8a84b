/*
 * Dialog button handler for two screens. Kind 0 dismisses the dialog and opens ProActivity from a
 * MainActivity. Any other kind dismisses it and opens the remotely configured transfer link from a
 * CameraFragment with an ACTION_VIEW intent.
 */
package app.billing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ProOrTransferDialogListener implements DialogInterface.OnClickListener {
    // 0: target is a MainActivity, otherwise a CameraFragment
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 is treated as the CameraFragment case, and a target of the other
        // class makes the cast throw ClassCastException.
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is closed before the new activity starts, so it is not left showing
                // behind ProActivity.
                dialog.dismiss();
                activity.startActivity(new Intent(activity, ProActivity.class));
                return;
            }
            default: {
                CameraFragment cameraFragment = (CameraFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // The link is fetched from RemoteConfigUtils on each click, not when the listener
                // is built.
                cameraFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RemoteConfigUtils.Companion.getTransferLink())));
                return;
            }
        }
    }

    public ProOrTransferDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
