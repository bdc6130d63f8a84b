/*
 * Handles a tap on a promoted-app row. If the package named in the row's details is installed, it
 * launches that app; otherwise it opens a VIEW intent on a store link built from the details. The
 * installed check and both launches use the adapter's context.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsClickListener extends SingleClickListener {
    public final MoreAppsAdapter adapter;
    public final RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails details;

    @Override
    public final void onSingleClick(View view) {
        MoreAppsAdapter moreAppsAdapter = adapter;
        Context context = moreAppsAdapter.context;
        String appPackageName = details.getApp_package_name();
        // A null package name makes Kotlin's checkNotNull throw NullPointerException before any
        // lookup.
        Intrinsics.checkNotNull(appPackageName);
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            // getPackageInfo throws when the package is not installed,
            // which sends the click to the store branch.
            packageManager.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            installed = false;
        }
        if (installed) {
            Context launchContext = adapter.context;
            String packageName = details.getApp_package_name();
            Intrinsics.checkNotNull(packageName);
            // Any exception from building or starting the launch intent is printed, and the tap
            // then ends without falling back to the store link.
            try {
                launchContext.startActivity(new Intent(launchContext.getPackageManager().getLaunchIntentForPackage(packageName)));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Unlike the launch, this startActivity is not wrapped in a try, so a failure to start the
        // VIEW intent propagates out of onSingleClick. shortUrl and the package name must both be
        // non-null.
        Context storeContext = adapter.context;
        String shortUrl = details.getApp_short_url();
        Intrinsics.checkNotNull(shortUrl);
        String packageName = details.getApp_package_name();
        Intrinsics.checkNotNull(packageName);
        // The package name is appended to shortUrl, e.g. a prefix ending "?id=" plus "pkg"
        // gives "?id=pkg".
        storeContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(shortUrl + packageName)));
    }

    public MoreAppsClickListener(MoreAppsAdapter moreAppsAdapter, RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails moreAppsDetails) {
        this.adapter = moreAppsAdapter;
        this.details = moreAppsDetails;
    }

}
