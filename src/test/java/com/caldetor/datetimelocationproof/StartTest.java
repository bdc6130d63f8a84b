/*
 * Checks the application's push-notification wiring, the splash screen's route to MainActivity for
 * offline, free and paid starts, and when the app-open ad may show. Offline timing is stepped with
 * idleFor. Online starts use startOnline and runUntilStarted to run the main looper task by task
 * while the billing work runs on another thread. setUp and tearDown reset static state —
 * PlayStoreStandIn, NotificationHolder.data and AppOpenManager.isShowingAd — and setUp also sets
 * the OneSignal user_type tag to unset.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.PlayStoreStandIn;
import com.caldetor.datetimelocationproof.os_notifications.NotificationServiceExtension;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;
import com.caldetor.datetimelocationproof.utils.AppOpenManager;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.time.Duration;

import notification.NotificationHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Application's wiring and the splash screen's hand-over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the main looper, run by hand in every test.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        PlayStoreStandIn.reset();
        NotificationHolder.data = null;
        // Set to unset so the tests can see the splash write Free or Paid.
        OneSignal.sendTag("user_type", "unset");
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void tearDown() {
        PlayStoreStandIn.reset();
        NotificationHolder.data = null;
        AppOpenManager.isShowingAd = false;
    }

    @Test
    public void appWiresOneSignalAndNotificationHandlers() throws Exception {
        assertEquals(app.getString(R.string.onesignal_app_id), OneSignal.getAppId());
        JSONObject data = new JSONObject().put("type", "link").put("title", "New").put("url", "https://example.com/x");
        // Opening a notification stores its data payload in NotificationHolder.data, read back by
        // type and url.
        OneSignal.getNotificationOpenedHandler().notificationOpened(new OSNotificationOpenedResult(new OSNotification("t", "b", data)));
        assertEquals("link", NotificationHolder.data.getType());
        assertEquals("https://example.com/x", NotificationHolder.data.getUrl());

        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(new OSNotification("t", "b", data));
        new NotificationServiceExtension().remoteNotificationReceived(app, event);
        OSMutableNotification shown = (OSMutableNotification) event.getCompleted();
        // The extension completes the event with a mutable notification whose extender sets
        // colorPrimary, checked by building it on a "push" channel builder.
        Notification built = shown.getExtender().extend(new NotificationCompat.Builder(app, "push")).build();
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), built.color);
    }

    @Test
    public void offlineSplashShowsVersionThenOpensMainOnceAfterThreeSeconds() {
        // A null active network makes the start offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main.idle();
        assertTrue(((TextView) splash.findViewById(R.id.txtVersion)).getText().toString().startsWith("Version "));

        // Nothing starts at 2900 ms but MainActivity has started by 3100, so the hand-over falls
        // between these two times.
        main.idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        main.idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Ten more seconds start nothing else, so MainActivity is opened once only.
        main.idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineUnpaidSplashShowsInterstitialThenOpensMain() throws InterruptedException {
        SplashActivity splash = startOnline();
        assertTrue(runUntilStarted(splash));
        assertNotNull(splash.interstitialAd);
        // The unpaid online start tags the user Free.
        assertEquals("Free", OneSignal.getTags().get("user_type"));
        assertMainOpenedOnce(splash);
    }

    @Test
    public void ownedPurchaseMakesSplashPaidWithoutAd() throws InterruptedException {
        // With purchase_package owned, the first start shows no ad and stores has_pro.
        PlayStoreStandIn.own(app.getString(R.string.purchase_package));
        SplashActivity first = startOnline();
        assertFalse(runUntilStarted(first));
        assertTrue(PreferenceHelper.getInstance(app).getBoolean("has_pro", false));
        assertMainOpenedOnce(first);

        // The next start knows the purchase: tagged Paid, no ad loaded, MainActivity after 3 s.
        SplashActivity next = startOnline();
        long started = SystemClock.uptimeMillis();
        // The paid start still waits at least 3000 ms of uptime, which the looper advances as its
        // tasks run.
        assertFalse(runUntilStarted(next));
        assertTrue(SystemClock.uptimeMillis() - started >= 3000);
        assertEquals("Paid", OneSignal.getTags().get("user_type"));
        assertNull(next.interstitialAd);
        assertMainOpenedOnce(next);
    }

    @Test
    public void appOpenAdIsNotShownOverTheSplashNorToProUsers() {
        StampScreens.grantPermissions();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The activity callbacks are the app's; onStart() is what the process lifecycle calls
        // each time the app comes to the foreground.
        AppOpenManager manager = new AppOpenManager((CaldeTorApp) app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is the latest activity here; this onStart loads an ad, and the second one
        // does not show it over the splash.
        manager.onStart();
        main.idle();
        assertTrue(manager.isAdAvailable());
        manager.onStart();
        assertFalse(AppOpenManager.isShowingAd);

        Robolectric.buildActivity(MainActivity.class).setup();
        // With MainActivity built, has_pro true keeps the ad hidden and false lets it show;
        // running the looper then clears the flag again.
        PreferenceHelper.getInstance(app).putBoolean("has_pro", true);
        manager.onStart();
        assertFalse(AppOpenManager.isShowingAd);
        PreferenceHelper.getInstance(app).putBoolean("has_pro", false);
        manager.onStart();
        assertTrue(AppOpenManager.isShowingAd);
        main.idle();
        assertFalse(AppOpenManager.isShowingAd);
    }

    /**
     * Starts the splash while its billing work off the main thread waits (it first takes the app
     * from the synchronized CaldeTorApp.provider), so that setup(), which idles the main looper,
     * cannot run the whole hand-over before runUntilStarted watches it.
     */
    private static SplashActivity startOnline() {
        // Holding CaldeTorApp.provider blocks the billing thread until setup() has returned.
        synchronized (CaldeTorApp.provider) {
            return Robolectric.buildActivity(SplashActivity.class).setup().get();
        }
    }

    /**
     * Runs the main looper task by task (waiting while only the billing work off the main thread
     * is pending) until the splash starts an activity; says whether the interstitial was on
     * screen before that.
     */
    private boolean runUntilStarted(SplashActivity splash) throws InterruptedException {
        boolean adShown = false;
        // A ten-second wall-clock limit; the loop also stops as soon as the splash has started an
        // activity.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.nanoTime() < deadline) {
            // A zero next-task time is treated as an empty queue, so the thread sleeps 5 ms to let
            // the billing thread post work.
            if (!main.getNextScheduledTaskTime().isZero()) {
                main.runOneTask();
            } else {
                Thread.sleep(5);
            }
            // Sampled after every step so a short-lived true is not missed.
            adShown |= splash.adShown;
        }
        return adShown;
    }

    private void assertMainOpenedOnce(SplashActivity splash) {
        // getNextStartedActivity takes the intent off the list, so the later null check sees only
        // starts made after it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        main.idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
