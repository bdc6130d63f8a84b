/*
 * Handles a dialog button by closing the dialog and opening the LinkModel's URL with a VIEW intent
 * in Custom Tab form. It sets the same extras that androidx.browser's CustomTabsIntent sets: a
 * toolbar color, an empty session binder, the instant-apps flag and a share state. It launches
 * only if the URL is non-null.
 */
package app.billing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import notification.LinkModel;

public final class OpenUrlDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final LinkModel model;

    public OpenUrlDialogListener(MainActivity activity, LinkModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String url = model.getUrl();
        // OR-ing with -16777216 (0xFF000000) sets the alpha byte to full, so the toolbar color
        // from R.color.white is always opaque, whatever alpha the resource has.
        int toolbarColor = ContextCompat.getColor(activity, R.color.white) | -16777216;
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        // A session extra, even one holding a null binder, is what makes browsers treat the VIEW
        // intent as a Custom Tab request.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle2 = new Bundle();
            BundleCompat.putBinder(bundle2, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle2);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // With a null URL, the click only dismisses the dialog.
        if (url != null) {
            Uri parse = Uri.parse(url);
            intent.setData(parse);
            ContextCompat.startActivity(activity, intent, null);
        }
    }
}
