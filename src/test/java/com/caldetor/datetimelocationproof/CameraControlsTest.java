/*
 * Drives the camera screen through MainActivity in Robolectric, reaching CameraFragment through
 * the nav host. Clicks are spaced past the click guard, and the main looper is advanced so posted
 * work runs. Results are read from the next started intent, the latest dialog or toast, the camera
 * view's settings and the values kept in PreferenceHelper. Static state shared with the app (the
 * ad flag, the ntp.server property, remote config) is reset around each test so results don't
 * depend on test order.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.caldetor.datetimelocationproof.StampScreens.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.image.AdManager;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.RatingDialogBinding;

import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.MoreAppsActivity;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.activities.StampSettingsActivity;
import com.caldetor.datetimelocationproof.ui.activities.StampUIActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The camera screen's drawer items, rate dialog, paid stamp buttons, ratio/focus rows, restart and remote-config notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")  // a phone tall enough for each ratio to show
public class CameraControlsTest {
    /**
     * Expected data of the ACTION_VIEW intent the app fires for the store, compared in the "action
     * data" form startedClass returns.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.caldetor.datetimelocationproof";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    /**
     * Permissions and an enabled GPS provider are set before start() so the camera and location
     * paths run. The ad flag starts false, so the first stamp click is not the interstitial's
     * turn.
     */
    @Before
    public void setUp() {
        // Set before any activity starts and cleared in tearDown, so the value doesn't carry into
        // other test classes.
        System.setProperty("ntp.server", "127.0.0.1:9");
        StampScreens.grantPermissions();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AdManager.adOnNextStampClick = false;
    }

    @After
    public void tearDown() {
        System.clearProperty("ntp.server");
        AdManager.adOnNextStampClick = false;
        // Calls the same remote-config fetch that publishAndStart begins with, then settles the
        // looper before the next test.
        RemoteConfigUtils.Companion.fetchDataFromRemoteConfig(app);
        idle(Duration.ofMillis(100));
    }

    /**
     * Half a second of looper time lets MainActivity attach the nav host and its CameraFragment,
     * which camera() expects.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ofMillis(500));
    }

    /**
     * Advances only the main looper's clock, running tasks due within the duration; work on other
     * threads isn't waited for.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The nav host's primary navigation fragment is its current destination; the cast fails if
     * anything but the camera screen is shown.
     */
    private CameraFragment camera() {
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost);
        return (CameraFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A click past SingleClickListener's 600 ms guard; the looper is left for the caller. */
    private static void click(View view) {
        // Moving the wall clock 1 s past uptime and then idling 1 s advances both clocks. The
        // previous click is then more than 600 ms back, whichever clock the guard reads.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        idle(Duration.ofSeconds(1));
        view.performClick();
    }

    private static void tap(View view) {
        click(view);
        // Lets work posted by the click, such as a dialog or a started activity, run before the
        // caller checks.
        idle(Duration.ofMillis(600));
    }

    /**
     * Pops the next started intent, so each call sees a new one. Explicit intents give their class
     * name, others "action data", e.g. the VIEW action followed by the store link; no intent gives
     * null.
     */
    private String startedClass() {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    /** Opens the drawer, taps an entry, and lets the drawer's closing (an animation here) finish. */
    private void pick(int item) {
        DrawerLayout drawer = camera().getBinding().drawerLayout;
        drawer.openDrawer(GravityCompat.START, false);
        idle(Duration.ofMillis(300));
        // Indexes as the tests use them: 0 more apps, 1 the rate dialog, 2 a chooser, 3 the
        // privacy policy, 4 the pro screen.
        tap(camera().getBinding().drawerItems[item]);
        drawer.closeDrawer(GravityCompat.START, false);
        idle(Duration.ofMillis(300));
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Two stars then cancel closes the dialog. A fresh dialog submitted without a star toasts
     * rate_us_star and stays open. Four stars submit into the feedback dialog with nothing
     * started, and five stars open the store.
     */
    @Test
    public void rateStarsLeadToTheToastTheFeedbackOrTheStore() {
        start();
        pick(1);
        RatingDialogBinding rate = camera().rateUsBinding;
        AlertDialog rateDialog = latestDialog();
        tap(rate.star2);
        tap(rate.btnNegative);
        assertFalse(rateDialog.isShowing());

        // Closing forgot the star: submitting asks for one and keeps the dialog.
        pick(1);
        rate = camera().rateUsBinding;
        rateDialog = latestDialog();
        tap(rate.btnPositive);
        assertEquals(app.getString(R.string.rate_us_star), ShadowToast.getTextOfLatestToast());
        assertTrue(rateDialog.isShowing());

        tap(rate.star4);
        // Star images are checked by the resource they were made from: the tapped fourth star is
        // filled, the fifth still empty.
        assertEquals(R.drawable.star_filled, shadowOf(rate.star4.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_empty, shadowOf(rate.star5.getDrawable()).getCreatedFromResId());
        tap(rate.btnPositive);
        assertFalse(rateDialog.isShowing());
        assertEquals(app.getString(R.string.feedback_text), ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        // Four stars lead to feedback inside the app, so no activity is started.
        assertNull(startedClass());

        pick(1);
        tap(camera().rateUsBinding.star5);
        tap(camera().rateUsBinding.btnPositive);
        assertEquals(Intent.ACTION_VIEW + " " + STORE, startedClass());
    }

    /**
     * Robolectric's default connectivity counts as online, so items 0 and 4 start MoreAppsActivity
     * and ProActivity directly.
     */
    @Test
    public void moreAppsAndProOpenTheirScreensWhenOnline() {
        start();
        pick(0);
        assertEquals(MoreAppsActivity.class.getName(), startedClass());
        pick(4);
        assertEquals(ProActivity.class.getName(), startedClass());
    }

    @Test
    public void networkItemsShowTheSnackbarWhenOffline() {
        // A null active network, set before start(), makes the app see no connection from its
        // first check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        View root = controller.get().getWindow().getDecorView();
        String text = app.getString(R.string.text_enable_internet);
        // Items 0, 3 and 4 each need the network: none of them starts an activity, and each shows
        // text_enable_internet.
        for (int item : new int[]{0, 3, 4}) {
            pick(item);
            assertNull(startedClass());
            assertTrue("item " + item, shows(root, text));
            // The snackbar goes before the next item.
            idle(Duration.ofSeconds(5));
            assertFalse(shows(root, text));
        }
    }

    @Test
    public void paidUsersGetTheStampScreensAtOnceOnTheInterstitialsTurn() {
        // has_pro is written before start, so the camera screen reads the paid state from the
        // beginning.
        PreferenceHelper.getInstance(app).putBoolean("has_pro", true);
        start();
        MainScreenBinding b = camera().getBinding();
        // adOnNextStampClick true: the click on which an unpaid user gets the interstitial first.
        AdManager.adOnNextStampClick = true;
        // click rather than tap: the started activity is checked before any further idling.
        click(b.btnStampUi);
        assertEquals(StampUIActivity.class.getName(), startedClass());
        idle(Duration.ofSeconds(1));
        AdManager.adOnNextStampClick = true;
        click(b.btnStampSettings);
        assertEquals(StampSettingsActivity.class.getName(), startedClass());
        // Seven more seconds with nothing started and no dialog show that no interstitial came
        // later for a paid user.
        idle(Duration.ofSeconds(7));
        assertNull(startedClass());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Two ratio taps step the kept index from its default 0 to 2, shown as "1:1", which makes the
     * camera view as tall as the preview is wide. One focus tap switches to manual focus, where a
     * tap on the preview focuses and autoFocus is kept false.
     */
    @Test
    public void ratioAndFocusRowsApplyToTheCameraAndAreKept() {
        start();
        MainScreenBinding b = camera().getBinding();
        tap(b.btnSettings);
        tap(b.llRatio);
        tap(b.llRatio);
        tap(b.llFocus);
        assertEquals("1:1", b.tvRatio.getText().toString());
        assertTrue(b.flPreview.getWidth() > 0);
        assertEquals(b.flPreview.getWidth(), b.cameraView.getLayoutParams().height);
        assertEquals(app.getString(R.string.focus_manually), b.tvFocus.getText().toString());
        assertEquals(GestureAction.AUTO_FOCUS, b.cameraView.getGestureAction(Gesture.TAP));
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        assertEquals(2, prefs.getInt(0, "aspectRatio"));
        assertFalse(prefs.getBoolean("autoFocus", true));
    }

    /**
     * flashPosBack, read with default 1, stays at 1 on a closed camera, whereas one tap on an open
     * camera moves it to 2.
     */
    @Test
    public void flashWhileTheCameraIsNotOpenOnlySpinsTheIcon() {
        start();
        MainScreenBinding b = camera().getBinding();
        // As before the camera opens (or with its permission refused): no camera options yet.
        b.cameraView.close();
        tap(b.btnFlash);
        assertEquals(1, PreferenceHelper.getInstance(app).getInt(1, "flashPosBack"));
    }

    @Test
    public void controlsAreAppliedAgainAfterARestart() {
        start();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.putBoolean("hasGrid", true);
        prefs.putInt(1, "timerVal");
        prefs.putInt(2, "flashPosBack");
        prefs.putBoolean("isMirror", true);
        prefs.putInt(1, "aspectRatio");
        prefs.putBoolean("autoFocus", false);
        // recreate() destroys and rebuilds MainActivity, so the camera fragment must read every
        // value back from preferences.
        controller.recreate();
        idle(Duration.ofMillis(500));

        MainScreenBinding b = camera().getBinding();
        // Stored values map to what is checked here: flashPosBack 2 is Flash.AUTO, timerVal 1
        // shows "Timer 3 s", aspectRatio 1 is 4:3, and autoFocus false gives tap-to-focus.
        assertEquals(Grid.DRAW_3X3, b.cameraView.getGrid());
        assertEquals(Flash.AUTO, b.cameraView.getFlash());
        assertEquals(GestureAction.AUTO_FOCUS, b.cameraView.getGestureAction(Gesture.TAP));
        // For 4:3 the camera view is 4/3 of the preview width rounded to a pixel, e.g. 600 px wide
        // gives 800 px tall.
        assertEquals(Math.round(b.flPreview.getWidth() * 4f / 3f), b.cameraView.getLayoutParams().height);
        // The camera view sits below the top of its parent, and the stamp overlay must cover
        // exactly the camera view's span.
        assertTrue(b.cameraView.getTop() > 0);
        assertEquals(b.cameraView.getTop(), b.rlStampParent.getTop());
        assertEquals(b.cameraView.getBottom(), b.rlStampParent.getBottom());
        tap(b.btnSettings);
        assertEquals("Grid on", b.tvGrid.getText().toString());
        assertEquals("Timer 3 s", b.tvTimer.getText().toString());
        assertEquals("Mirror on", b.tvMirror.getText().toString());
        assertEquals("4:3", b.tvRatio.getText().toString());
        assertEquals(app.getString(R.string.focus_manually), b.tvFocus.getText().toString());
    }

    /** Publishes remote-config values as the app's own fetch then reads them, and opens the camera. */
    private void publishAndStart(String update, String transfer) {
        RemoteConfigUtils.Companion.fetchDataFromRemoteConfig(app);
        Map<String, Object> values = new HashMap<>();
        values.put("update_1", update);
        values.put("transfer_1", transfer);
        values.put("our_apps_1", "1.1");
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Values go in as defaults and are then activated; 100 ms of looper time lets both tasks
        // finish before the camera screen starts.
        config.setDefaultsAsync(values);
        config.fetchAndActivate();
        idle(Duration.ofMillis(100));
        start();
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndLeadsToTheStore() {
        // update_type 2 with version_code 19 gives the forced form. It can't be cancelled and has
        // no negative button, and its positive button closes it and opens the store.
        publishAndStart("{\"update\":[{\"update_title\":\"New version\",\"update_text\":\"Please update\",\"update_type\":\"2\",\"version_code\":\"19\"}]}", "1.1");
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(300));
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW + " " + STORE, startedClass());
    }

    @Test
    public void theTransferNoticeShowsWhenNoNewerVersionIsPublished() {
        // update_type 1 with version_code 18 brings no update dialog, so the transfer entry with
        // enable "1" is what shows, and its positive button opens the entry's link.
        publishAndStart("{\"update\":[{\"update_title\":\"Old\",\"update_text\":\"Old\",\"update_type\":\"1\",\"version_code\":\"18\"}]}",
                "{\"transfer\":[{\"enable\":\"1\",\"link\":\"https://example.com/next\",\"transfer_title\":\"We moved\",\"transfer_text\":\"Get the new app\"}]}");
        AlertDialog dialog = latestDialog();
        assertEquals("Get the new app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(300));
        assertEquals(Intent.ACTION_VIEW + " https://example.com/next", startedClass());
    }
}
