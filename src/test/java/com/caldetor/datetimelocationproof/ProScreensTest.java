/*
 * Checks ProActivity's buy flow against PlayStoreStandIn, whose owned products and approval of the
 * next purchase are reset around each test, along with the OneSignal "user_type" tag it writes.
 * Results are read from the "has_pro" preference, from that tag and from the dialog and activity
 * that follow a purchase. It also checks that PrivacyPolicyActivity loads its page into a WebView
 * and that MoreAppsActivity fills its grid from the remote config key "our_apps_1". In the grid,
 * an app that is not installed opens its store page, and an installed app opens its launcher
 * activity.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.caldetor.datetimelocationproof.StampScreens.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import com.caldetor.datetimelocationproof.ui.activities.MoreAppsActivity;
import com.caldetor.datetimelocationproof.ui.activities.PrivacyPolicyActivity;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;


import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The pro (purchase) screen, the privacy policy page and the more-apps list. */
@RunWith(RobolectricTestRunner.class)
public class ProScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        PlayStoreStandIn.reset();
        // A known baseline, so that a later "Free" or "Paid" proves the screen wrote the tag.
        OneSignal.sendTag("user_type", "unset");
    }

    @After
    public void tearDown() {
        PlayStoreStandIn.reset();
        // Runs the app's remote config fetch again after each test and drains the looper so that
        // its callbacks finish.
        RemoteConfigUtils.Companion.fetchDataFromRemoteConfig(app);
        main.idle();
    }

    private ProActivity startPro() {
        // The price and any restored purchase are checked only after the looper has run the work
        // posted during startup.
        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        main.idle();
        return activity;
    }

    private void click(View view) {
        // The system clock moves a second ahead of each click, so clicks within one test land a
        // second apart. The looper then runs whatever the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        main.idle();
    }

    @Test
    public void unpaidBuyIsCancelledAndStaysUnpaid() {
        ProActivity activity = startPro();
        // The price shown is the one PlayStoreStandIn reports.
        assertEquals(PlayStoreStandIn.PRICE, activity.getBinding().txtPrice.getText().toString());
        // With no purchase approved, buying fails: purchase_failed is shown, "has_pro" stays false
        // and the tag becomes "Free".
        click(activity.getBinding().rlBuyNow);
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.purchase_failed)));
        assertFalse(PreferenceHelper.getInstance(app).getBoolean("has_pro", false));
        assertEquals("Free", OneSignal.getTags().get("user_type"));
    }

    @Test
    public void ownedPurchaseIsRestored() {
        // The purchase_package product is owned before the screen opens, so startup alone sets
        // "has_pro" and tags the user "Paid".
        PlayStoreStandIn.own(app.getString(R.string.purchase_package));
        startPro();
        assertTrue(PreferenceHelper.getInstance(app).getBoolean("has_pro", false));
        assertEquals("Paid", OneSignal.getTags().get("user_type"));
    }

    @Test
    public void approvedPurchaseMakesProAndRestartsAtTheSplash() {
        ProActivity activity = startPro();
        // Only the next purchase is approved, so the click below succeeds.
        PlayStoreStandIn.approveNextPurchase();
        click(activity.getBinding().rlBuyNow);
        assertTrue(PreferenceHelper.getInstance(app).getBoolean("has_pro", false));
        assertEquals("Paid", OneSignal.getTags().get("user_type"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // After success, a congratulations dialog appears. Its positive button restarts at
        // SplashActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes this screen.
        assertTrue(shows(dialog.getWindow().getDecorView(), app.getString(R.string.congratulations)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineProScreenSaysSo() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ProActivity activity = startPro();
        // With no active network, the price text is replaced by pro_offline.
        assertEquals(app.getString(R.string.pro_offline), activity.getBinding().txtPrice.getText().toString());
    }

    @Test
    public void privacyPolicyLoadsThePageAndHidesTheSpinnerWhenDone() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = activity.getBinding().webView;
        String url = app.getString(R.string.privacy_policy_url);
        // The page requested is the privacy_policy_url string, and the spinner stays visible until
        // the page finishes.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.getBinding().progressBar.getVisibility());
        // onPageFinished is called by hand on the activity's own WebViewClient, which hides the
        // spinner and shows the scroll view.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().nestedScrollView.getVisibility());
        // The toolbar's back image finishes the activity.
        activity.getBinding().viewToolbar.imgBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsListsConfiguredAppsAndOpensStoreOrApp() {
        String store = "https://play.google.com/store/apps/details?id=";
        // Two apps, each with the store prefix as its short url. The opened page below is that
        // prefix followed by the package name.
        String json = "{\"otherapps\":[{\"app_name\":\"Level\",\"app_package_name\":\"com.example.level\",\"app_short_url\":\""
                + store + "\"},{\"app_name\":\"Notes\",\"app_package_name\":\"com.example.notes\",\"app_short_url\":\"" + store + "\"}]}";
        // Nothing published: the screen keeps its spinner.
        MoreAppsActivity empty = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.getBinding().progressBar.getVisibility());
        // The app's fetch is under way when the config comes to carry the list; the app's own
        // completion callback reads it.
        RemoteConfigUtils.Companion.fetchDataFromRemoteConfig(app);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The list is supplied as the default value of "our_apps_1", an object holding an
        // "otherapps" array.
        config.setDefaultsAsync(Collections.singletonMap("our_apps_1", json));
        config.fetchAndActivate();
        main.idle();

        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        // Only "com.example.notes" is made installed, with a main activity that has a
        // MAIN/LAUNCHER filter. "com.example.level" stays uninstalled.
        shadowOf(app.getPackageManager()).installPackage(notes);
        ComponentName notesMain = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(notesMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(notesMain, launcher);

        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = activity.getBinding().rvMoreApps;
        // With the config in place, a new screen hides its spinner and shows a two-column grid.
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // An exact 480×800 measure and layout pass makes the RecyclerView create its two item
        // views, which are then clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertTrue(shows(activity.getWindow().getDecorView(), "Level"));

        // The uninstalled app opens an ACTION_VIEW of its store page.
        click(list.getChildAt(0));
        Intent storePage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, storePage.getAction());
        assertEquals(store + "com.example.level", storePage.getDataString());
        // The installed app opens its launcher component.
        click(list.getChildAt(1));
        assertEquals(notesMain, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
