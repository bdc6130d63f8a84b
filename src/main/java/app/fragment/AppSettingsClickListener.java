/*
 * Click handler for a dialog button: it dismisses the dialog, then opens the system app-details
 * settings screen for this app's own package.
 */
package app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final BaseFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseFragment baseFragment = this.fragment;
        Calendar calendar = BaseFragment.calendar;
        gb.j_2.e("this$0", baseFragment);
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context appContext = baseFragment.getAppContext();
        // Builds a "package:" URI from the context's package name; the app-details settings action
        // uses that URI to choose which app's screen to show.
        Uri fromParts = Uri.fromParts("package", appContext.getPackageName(), null);
        intent.setData(fromParts);
        baseFragment.getAppContext().startActivity(intent);
    }

    public AppSettingsClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }
}
