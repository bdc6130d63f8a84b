/*
 * Handles a click on a dialog button for one of two owners, chosen by kind. For kind 0 it builds
 * and shows a rating dialog over a MainActivity, wires its five star rows, rate button and close
 * icon to listeners, then dismisses the clicked dialog. For any other kind it dismisses the
 * clicked dialog and calls the CameraFragment's openPlayStore. The kind and target set in the
 * constructor must agree, or the cast fails.
 */
package app.billing;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import app.image.PermissionUtils;
import app.ui.binding.RatingDialogBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class RateUsDialogListener implements DialogInterface.OnClickListener {
    // 0: target is a MainActivity, otherwise a CameraFragment
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The binding is stored on the activity first because every later step reads it
                // back through getRateUsBinding.
                activity.rateUsBinding = RatingDialogBinding.inflate(activity.getLayoutInflater());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, PermissionUtils.isTablet(activity) ? R.style.mydialogTab : R.style.mydialog);
                builder.setView(activity.getRateUsBinding().rootLayout);
                // Back presses and outside taps won't close this dialog, and the rate and close
                // listeners are handed the dialog itself.
                builder.setCancelable(false);
                AlertDialog dialog2 = builder.create();
                dialog2.show();
                Glide.with(activity).load(R.drawable.hand_up).into(activity.getRateUsBinding().gifHandUp);
                activity.getRateUsBinding().rlStar1.setOnClickListener(new StarOneClickListener(activity));
                activity.getRateUsBinding().rlStar2.setOnClickListener(new StarTwoClickListener(activity));
                // Stars 3 to 5 reuse listener classes shared with the CameraFragment path, so kind
                // 0 selects their MainActivity branch.
                activity.getRateUsBinding().rlStar3.setOnClickListener(new StarThreeOrOneClickListener(0, activity));
                activity.getRateUsBinding().rlStar4.setOnClickListener(new StarFourOrTwoClickListener(0, activity));
                activity.getRateUsBinding().rlStar5.setOnClickListener(new StarFiveOrThreeClickListener(0, activity));
                activity.getRateUsBinding().rlRateUs.setOnClickListener(new RateUsClickListener(dialog2, activity));
                activity.getRateUsBinding().imgClose.setOnClickListener(new DismissDialogClickListener(dialog2, activity));
                // The clicked dialog is closed only after the new rating dialog is shown.
                dialog.dismiss();
                return;
            }
            default: {
                CameraFragment cameraFragment = (CameraFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                cameraFragment.openPlayStore();
                return;
            }
        }
    }

    public RateUsDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
