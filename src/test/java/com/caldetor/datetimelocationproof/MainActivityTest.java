/*
 * Drives MainActivity under Robolectric, mostly through start(), which places a LinkModel in
 * NotificationHolder.data before the activity is built so that its payload dialog appears.
 * clickPositive() then presses that dialog's positive button and returns whatever activity the
 * press started. The app keeps some state in static fields and a system property
 * (NotificationHolder.data, BaseFragment.calendar and BaseFragment.date, "ntp.server"), and setUp
 * and tearDown reset it so no test sees what another left behind. The clock tests move the main
 * looper forward in whole seconds and count the broadcasts it sends, and the online case answers
 * the app's time request from a UDP socket on loopback.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import helpers.BaseFragment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import notification.LinkModel;
import notification.NotificationHolder;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** MainActivity: the camera screen it hosts, push-payload dialogs, the clock and the volume keys. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final long NETWORK_TIME = 1_614_834_367_000L; // 2021-03-04 05:06:07 UTC
    /**
     * The application whose broadcast intents count() reads and whose strings and preferences the
     * assertions use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * idle() runs the tasks already posted to the main looper, and idleFor() also moves its clock
     * forward, which is what makes the one-second clock tick fire.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        // Runs before every activity in this class is built, so the camera screen each test hosts
        // comes up with the permissions already granted.
        StampScreens.grantPermissions();
        // A payload left by another test would otherwise raise its dialog in the next activity
        // built.
        NotificationHolder.data = null;
    }

    @After
    public void tearDown() {
        // The online clock test points the app at a local port through this property, so it must
        // not outlive that test.
        System.clearProperty("ntp.server");
        NotificationHolder.data = null;
        // The clock lives in static fields that the offline test sets to epoch 0 and that ticking
        // moves forward, so both are put back to now. The date is taken from the calendar so the
        // two agree.
        BaseFragment.calendar = Calendar.getInstance();
        BaseFragment.date = new Date(BaseFragment.calendar.getTimeInMillis());
    }

    /**
     * A null type means no payload. Otherwise the body is "Body " plus the type, e.g. "Body
     * share", which the share test reads back from the dialog. setup() runs the activity through
     * create, start and resume, and idle() then lets the dialog that was posted during startup
     * appear.
     */
    private MainActivity start(String type, String url) {
        NotificationHolder.data = type == null ? null : new LinkModel(type, "Title", "Body " + type, url);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.idle();
        return activity;
    }

    private static AlertDialog latestDialog() {
        // The cast is to the appcompat AlertDialog because the callers read its buttons.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fails unless the latest dialog was showing before the press and closed after it. Returns
     * null when the button started no activity, as for "message", for a link with no url, and for
     * the first step of "rate".
     */
    private Intent clickPositive(MainActivity activity) {
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.idle();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, the activity's connectivity check finds no network, and the
        // clock falls back to the device time.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void hostsTheCameraScreenAsStartDestination() {
        MainActivity activity = start(null, null);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost);
        // The navigation graph's start destination is the camera screen, and its CameraFragment is
        // the primary navigation fragment. Without a payload, no dialog may appear.
        assertEquals(R.id.cameraFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CameraFragment);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void payloadDialogsOfShareMessageAndLinkAct() {
        MainActivity share = start("share", "");
        // The dialog's message is the LinkModel body that start() built.
        assertEquals("Body share", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        Intent chooser = clickPositive(share);
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Handling the payload empties the holder, so a rebuilt activity does not show it again.
        assertNull(NotificationHolder.data);

        MainActivity message = start("message", "");
        // A plain message dialog only closes.
        assertNull(clickPositive(message));

        MainActivity link = start("link", "https://example.com/news");
        // The link's url becomes the data of the ACTION_VIEW intent.
        Intent view = clickPositive(link);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
    }

    @Test
    public void linkPushWithoutUrlOpensNothing() throws Exception {
        // The JSON has type, title and message but no "url" key.
        JSONObject data = new JSONObject().put("type", "link").put("title", "New").put("message", "No link");
        // The payload reaches the activity through the app's OneSignal opened handler, not through
        // start(). The dialog still shows, but its button starts nothing.
        OneSignal.getNotificationOpenedHandler().notificationOpened(new OSNotificationOpenedResult(new OSNotification("t", "b", data)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.idle();
        assertNull(clickPositive(activity));
    }

    @Test
    public void offerOpensProOnlyForUnpaidUsers() {
        MainActivity unpaid = start("offer", "");
        // Without "has_pro", the offer's button opens ProActivity.
        assertEquals(ProActivity.class.getName(), clickPositive(unpaid).getComponent().getClassName());

        PreferenceHelper.getInstance(app).putBoolean("has_pro", true);
        ShadowDialog.reset();
        start("offer", "");
        assertNull(ShadowDialog.getLatestDialog());
        // For a pro user the offer is dropped without a dialog, but the payload is still consumed.
        assertNull(NotificationHolder.data);
    }

    @Test
    public void rateDialogStarsNeedAChoiceAndFiveOpenTheStore() {
        MainActivity activity = start("rate", "");
        // The first dialog only leads on to the rate dialog, whose star rows are reached through
        // rateUsBinding.
        assertNull(clickPositive(activity));
        AlertDialog rateDialog = latestDialog();
        // Pressing rate before choosing a star shows the rate_us_star toast and keeps the dialog
        // open.
        activity.rateUsBinding.rlRateUs.performClick();
        assertEquals(app.getString(R.string.rate_us_star), ShadowToast.getTextOfLatestToast());
        assertTrue(rateDialog.isShowing());

        // Each star row sets rating to its number and fills that many stars. Choosing 5 after 3
        // raises both.
        activity.rateUsBinding.rlStar3.performClick();
        assertEquals(3, activity.rating);
        assertStars(activity, 3);
        activity.rateUsBinding.rlStar5.performClick();
        assertEquals(5, activity.rating);
        assertStars(activity, 5);
        // Five stars close the dialog and open the store details page for this package.
        activity.rateUsBinding.rlRateUs.performClick();
        main.idle();
        assertFalse(rateDialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void rateBelowFiveAsksForFeedback() {
        MainActivity activity = start("rate", "");
        clickPositive(activity);
        activity.rateUsBinding.rlStar4.performClick();
        assertStars(activity, 4);
        // Below five stars, pressing rate opens a feedback dialog, starts no activity and puts
        // rating back to 0.
        activity.rateUsBinding.rlRateUs.performClick();
        main.idle();
        assertEquals(app.getString(R.string.feedback_text), ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.rating);
    }

    /**
     * Compares each star's drawable resource, so for filled = 3 stars 1 to 3 must be star_filled
     * and stars 4 and 5 star_empty. The message names the star that differs.
     */
    private static void assertStars(MainActivity activity, int filled) {
        ImageView[] stars = {activity.rateUsBinding.star1, activity.rateUsBinding.star2, activity.rateUsBinding.star3,
                activity.rateUsBinding.star4, activity.rateUsBinding.star5};
        for (int i = 0; i < 5; i++) {
            int expected = i < filled ? R.drawable.star_filled : R.drawable.star_empty;
            assertEquals("star " + (i + 1), expected, shadowOf(stars[i].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void offlineClockStartsFromTheDeviceAndTicksEverySecond() {
        offline();
        // With the date set to epoch 0, a clock that kept the old value would fail the 5-second
        // check below.
        BaseFragment.date = new Date(0);
        MainActivity activity = start(null, null);
        long started = BaseFragment.calendar.getTimeInMillis();
        assertTrue(Math.abs(started - System.currentTimeMillis()) < 5000);
        // Broadcasts pile up across the test, so the startup ones are dropped so that only the
        // tick is counted.
        shadowOf(app).clearBroadcastIntents();

        // One second of looper time gives exactly one tick, which moves the calendar and the date
        // by 1000 ms and sends one ACTION_TIME_UPDATE.
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(started + 1000, BaseFragment.calendar.getTimeInMillis());
        assertEquals(started + 1000, BaseFragment.date.getTime());
        assertEquals(1, count("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"));
    }

    @Test
    public void volumeKeysTakeAPictureAndAreConsumed() {
        MainActivity activity = start(null, null);
        shadowOf(app).clearBroadcastIntents();
        // Two key releases and one press are all consumed (dispatchKeyEvent returns true), and
        // together they produce two ACTION_TAKE_PICTURE broadcasts.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(2, count("com.caldetor.datetimelocationproof.ACTION_TAKE_PICTURE"));
    }

    /**
     * Counts only intents whose action is exactly equal to the one given, among all broadcasts
     * since the last clear.
     */
    private int count(String action) {
        int n = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void onlineClockTakesTheNetworkTime() throws Exception {
        DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread answer = new Thread(() -> {
            try {
                // One 48-byte request is awaited. Copying its transmit timestamp into the reply's
                // originate field lets the client match the answer to its request. The reply is a
                // version 3 stratum 1 server packet that carries NETWORK_TIME as its transmit
                // time.
                DatagramPacket request = new DatagramPacket(new byte[48], 48);
                server.receive(request);
                NtpV3Impl asked = new NtpV3Impl();
                asked.setDatagramPacket(request);
                NtpV3Impl reply = new NtpV3Impl();
                reply.setOriginateTimeStamp(asked.getTransmitTimeStamp());
                reply.setMode(NtpV3Packet.MODE_SERVER);
                reply.setVersion(NtpV3Packet.VERSION_3);
                reply.setStratum(1);
                reply.setTransmitTime(TimeStamp.getNtpTime(NETWORK_TIME));
                DatagramPacket packet = reply.getDatagramPacket();
                // The reply goes back to the address and port the request came from.
                packet.setAddress(request.getAddress());
                packet.setPort(request.getPort());
                server.send(packet);
            } catch (Exception e) {
                // A failure here only gets printed; the test then fails on the clock assertion
                // once the deadline has passed.
                e.printStackTrace();
            }
        });
        answer.start();
        System.setProperty("ntp.server", "127.0.0.1:" + server.getLocalPort());
        try {
            start(null, null);
            // Polls for up to 5 seconds, idling the main looper every 10 ms so that the answer and
            // the ticks can run.
            long deadline = System.nanoTime() + 5_000_000_000L;
            // The first tick (+1 s) may come before or after the answer.
            long shown = 0;
            // Accepts NETWORK_TIME to NETWORK_TIME + 1000. After one tick the clock is at +1000,
            // giving |1000 − 500| = 500, which passes. At −1 the value is 501, which fails.
            while (Math.abs((shown = BaseFragment.calendar.getTimeInMillis()) - NETWORK_TIME - 500) > 500 && System.nanoTime() < deadline) {
                Thread.sleep(10);
                main.idle();
            }
            assertTrue("clock at " + new Date(shown), Math.abs(shown - NETWORK_TIME - 500) <= 500);
            // Once set from the network, the clock keeps ticking from there, one second for each
            // second of looper time.
            main.idleFor(Duration.ofSeconds(1));
            assertEquals(shown + 1000, BaseFragment.date.getTime());
        } finally {
            // The join is bounded so that a thread still waiting in receive cannot hang the test.
            // Closing the socket afterwards ends that wait.
            answer.join(1000);
            server.close();
        }
    }
}
