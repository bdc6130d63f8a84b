/*
 * Handles the submit button of MainActivity's rating dialog. It reads the star count that the star
 * listeners stored in activity.rating. With 0, it shows a toast asking for a star and leaves the
 * dialog open. Otherwise it closes the dialog, resets the rating, and either shows a feedback
 * message (1 to 4 stars) or opens the app's store page (5 stars).
 */
package app.billing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class RateUsClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public RateUsClickListener(AlertDialog dialog, MainActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int rating = activity.rating;
        if (rating == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.rate_us_star), Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            // The rating is reset before branching, so the next time the dialog is used it starts
            // unrated, whichever path is taken here.
            activity.rating = 0;
            // Low ratings ask for feedback, high ratings open the store page.
            if (rating <= 4) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                String string = activity.getResources().getString(R.string.feedback_text);
                builder.setMessage(string);
                // The OK button only closes the feedback message, and no feedback is collected in
                // this code.
                builder.setPositiveButton(activity.getResources().getString(R.string.ok), new NoOpDialogClickListener());
                AlertDialog feedbackDialog = builder.create();
                feedbackDialog.show();
                // The positive button exists only after show().
                feedbackDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                return;
            }
            String packageName = activity.getPackageName();
            String string2 = activity.getString(R.string.playstore_url);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.playstore_url)");
            // The playstore_url resource is used as a format string, and its first placeholder
            // receives this app's package name. An incompatible specifier would make String.format
            // throw.
            String format = String.format(string2, Arrays.copyOf(new Object[]{packageName}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Uri parse = Uri.parse(format);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            activity.startActivity(new Intent("android.intent.action.VIEW", parse));
        }
    }

}
