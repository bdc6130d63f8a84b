/*
 * Runs MainActivity's camera screen in Robolectric with four helpers. A content provider is
 * registered under MediaStore's authority, a geocoder names places by coordinates, a media scanner
 * answers at once, and Exif can be read over file descriptors. setUp starts the activity with
 * permissions granted and GPS enabled. Tests then feed location fixes through the LocationManager
 * shadow and drive the screen with clicks, touches and key events, using await for work off the
 * main thread. Results are checked in the stamp's visible text, the files under DCIM/Proof Cam and
 * their Exif tags, the next started intent, and dialogs and toasts.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.PrivacyPolicyActivity;
import com.caldetor.datetimelocationproof.ui.activities.StampSettingsActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import helpers.BaseFragment;
import location.LocationState;

/** The camera screen: live stamp, photo and video capture, its controls, drawer and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraTest.CompletingMediaScanner.class, CameraTest.ExifOverDescriptor.class, CameraTest.CoordinateGeocoder.class})
public class CameraTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    // Counts simulated fixes so each fix's time is 5 s later than the last, e.g. the third gets
    // now + 10 s.
    private int fixes;

    /** MediaStore for the photos and videos saved from API 29: files under DCIM/<relative path>. */
    public static final class MediaProvider extends ContentProvider {
        private final List<File> files = new ArrayList<>();
        private final List<String> kinds = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // relative_path is resolved under public external storage, so a path such as
            // DCIM/Proof Cam lands where savedMedia looks.
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path"));
            dir.mkdirs();
            String name = values.getAsString("_display_name");
            // A display name without a dot gets .jpg; a name that already has an extension, e.g.
            // VID_….mp4, is kept.
            files.add(new File(dir, name.contains(".") ? name : name + ".jpg"));
            kinds.add(uri.getPathSegments().get(1));
            // The first insert returns .../0, which is what openThumbnail's callers expect.
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The requested mode is ignored: the file is opened read-write and created if missing.
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Matches rows of the queried collection whose folder name, wrapped in %, equals
                // the first selection argument, e.g. "%Proof Cam%". args must therefore hold at
                // least one value.
                if (kinds.get(i).equals(uri.getPathSegments().get(1)) && args[0].equals("%" + file.getParentFile().getName() + "%")) {
                    // Values go in this order: id, path, folder, size as text, modified time in
                    // seconds. The projection must list five columns in the same order, or
                    // MatrixCursor rejects the row.
                    cursor.addRow(new Object[]{i, file.getPath(), file.getParentFile().getName(), String.valueOf(file.length()), file.lastModified() / 1000});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int entry = Integer.parseInt(uri.getLastPathSegment());
            // Marking the entry deleted keeps later ids stable while query stops returning it; the
            // result counts the file removed.
            kinds.set(entry, "deleted");
            return files.get(entry).delete() ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The geocoder names a place by its coordinates. */
    @Implements(Geocoder.class)
    public static final class CoordinateGeocoder {
        /**
         * Reporting a geocoder as present lets the app take its address path.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            // Four decimals in US format: -33.8568, 151.2153 gives "Place at -33.8568, 151.2153",
            // which the stamp tests match.
            address.setAddressLine(0, String.format(Locale.US, "Place at %.4f, %.4f", latitude, longitude));
            return Collections.singletonList(address);
        }
    }

    /** The media scanner answers at once (Robolectric's only records the paths). */
    @Implements(MediaScannerConnection.class)
    public static final class CompletingMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Each path completes on the calling thread before scanFile returns, with a file Uri
            // for that path.
            for (String path : paths) {
                if (callback != null) {
                    callback.onScanCompleted(path, Uri.fromFile(new File(path)));
                }
            }
        }
    }

    /** ExifInterface on a file descriptor, which Robolectric's JVM cannot do: through the descriptor's file. */
    @Implements(ExifInterface.class)
    public static final class ExifOverDescriptor {
        @RealObject
        private ExifInterface real;

        @Implementation
        protected void __constructor__(FileDescriptor descriptor) throws Exception {
            // Reads the descriptor's private fd number by reflection and resolves it through
            // /proc/self/fd to the file's path, which needs a Linux /proc. The real object is then
            // built with ExifInterface's path constructor.
            java.lang.reflect.Field fd = FileDescriptor.class.getDeclaredField("fd");
            fd.setAccessible(true);
            String path = java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + fd.getInt(descriptor))).toString();
            Shadow.invokeConstructor(ExifInterface.class, real, ReflectionHelpers.ClassParameter.from(String.class, path));
        }
    }

    @Before
    public void setUp() {
        System.setProperty("ntp.server", "127.0.0.1:9");
        // Static location state is reset so a fix from an earlier test doesn't show; the stamp
        // then starts with "-" and reads "Altitude -".
        BaseFragment.lastAddress = "-";
        LocationState.altitude = null;
        StampScreens.grantPermissions();
        // Registered under "media", MediaStore's own authority, so the app's inserts, queries and
        // deletes reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ofMillis(500));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Background work (IO coroutines, the location collector) runs in real time: wait for it. */
    private static void await(java.util.function.BooleanSupplier done) {
        // Runs up to 100 rounds of a 50 ms real sleep plus 100 ms of looper time, about 5 s real
        // and 10 s looper, before failing with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static File[] savedMedia() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Proof Cam").listFiles();
        // listFiles gives null while the folder doesn't exist yet; the empty array lets tests
        // check a length of 0.
        return files != null ? files : new File[0];
    }

    private CameraFragment camera() {
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost);
        return (CameraFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void tap(View view) {
        // Same spacing as CameraControlsTest's click and tap: both clocks move 1 s past the last
        // click, then 600 ms let the click's work run.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        idle(Duration.ofSeconds(1));
        view.performClick();
        idle(Duration.ofMillis(600));
    }

    /** A press and release on the capture button, through the window as a finger gives it. */
    private void pressCapture() {
        View button = camera().getBinding().btnCapture;
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        View window = controller.get().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Touches go through the decor view at the button's centre, so the button's own touch
        // handling sees a down and, 50 ms later by event time, an up.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String stampText() {
        StringBuilder text = new StringBuilder();
        // Hidden lines are skipped and each shown line ends with a newline, so the text starts
        // with the first visible line.
        for (TextView line : camera().getBinding().stampLayout.texts) {
            if (line.getVisibility() == View.VISIBLE) {
                text.append(line.getText()).append('\n');
            }
        }
        return text.toString();
    }

    private void moveTo(double latitude, double longitude, double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setTime(System.currentTimeMillis() + 5000L * fixes++);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Updates are asked every 3 s.
        idle(Duration.ofSeconds(4));
    }

    @Test
    public void stampFollowsTheFixAndTheClock() {
        // Position 4 selects the degrees-minutes-seconds form asserted below. -33.8568 gives
        // 0.8568 × 60 = 51.408′ and 0.408 × 60 = 24.48″, so 33°51'24.48" S; 151.2153 gives
        // 12.918′, so 55.08″ E.
        PreferenceHelper.getInstance(app).putInt(4, "latlong_value_position");
        moveTo(-33.8568, 151.2153, 12.5);
        await(() -> stampText().contains("33°51'24.48\" S, 151°12'55.08\" E"));
        // The geocoded place is the first visible line, and altitude shows with two decimals.
        await(() -> stampText().startsWith("Place at -33.8568, 151.2153\n"));
        assertTrue(stampText(), stampText().contains("Altitude 12.50 m"));

        // texts[3] follows BaseFragment.calendar: one minute later, plus a second of looper time,
        // it must read differently.
        String before = camera().getBinding().stampLayout.texts[3].getText().toString();
        BaseFragment.calendar.add(java.util.Calendar.MINUTE, 1);
        idle(Duration.ofSeconds(1));
        assertFalse(before.equals(camera().getBinding().stampLayout.texts[3].getText().toString()));
    }

    @Test
    public void withoutAFixTheStampShowsPlaceholdersAndThePhotoHasNoPlace() throws IOException {
        String stamp = stampText();
        // With no fix yet, the place line is "-" and altitude "-", and the saved photo carries no
        // GPS latitude.
        assertTrue(stamp, stamp.startsWith("-\n") && stamp.contains("Altitude -"));
        pressCapture();
        // captureState is back at 0 once a capture has finished; the timer test sees 1 while the
        // countdown runs.
        await(() -> camera().captureState == 0);
        assertNull(new ExifInterface(savedMedia()[0].getAbsolutePath()).getAttribute(ExifInterface.TAG_GPS_LATITUDE));
    }

    // NATIVE graphics gives real pixels, so the white-pixel count below reads what was actually
    // drawn.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoIsStampedAndSavedWithItsPlaceInTheAppFolder() throws IOException {
        moveTo(48.8584, 2.2945, 35);
        await(() -> stampText().startsWith("Place at 48.8584"));
        pressCapture();
        await(() -> camera().captureState == 0);

        File[] saved = savedMedia();
        assertEquals(1, saved.length);
        ExifInterface exif = new ExifInterface(saved[0].getAbsolutePath());
        assertEquals("N", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        float[] latLong = new float[2];
        // getLatLong returns false without GPS tags; the latitude must then match within 0.0001.
        assertTrue(exif.getLatLong(latLong));
        assertEquals(48.8584, latLong[0], 0.0001);
        // Exif dates use colons, so today's date as yyyy:MM:dd must start the tag.
        assertTrue(exif.getAttribute(ExifInterface.TAG_DATETIME).startsWith(new SimpleDateFormat("yyyy:MM:dd", Locale.US).format(new Date())));
        // The camera's frame is plain dark grey: the stamp's white text is drawn onto it.
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        int white = 0;
        // Every second pixel in each direction is sampled, a quarter of the image. A pixel counts
        // as white when red and blue both exceed 200, and more than 100 such pixels show the stamp
        // was drawn.
        for (int y = 0; y < photo.getHeight(); y += 2) {
            for (int x = 0; x < photo.getWidth(); x += 2) {
                white += Color.red(photo.getPixel(x, y)) > 200 && Color.blue(photo.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        assertTrue(String.valueOf(white), white > 100);
        // The saved photo is MediaProvider's first row, id 0 under the images collection.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0), openThumbnail());
    }

    /** Taps the gallery thumbnail once it shows a photo or video; returns what the viewer is asked to open. */
    private Uri openThumbnail() {
        // A one-element array carries the intent out of the lambda; each round taps again until a
        // tap starts something.
        Intent[] review = new Intent[1];
        await(() -> {
            tap(camera().getBinding().galleryThumb);
            review[0] = shadowOf(controller.get()).getNextStartedActivity();
            return review[0] != null;
        });
        // The thumbnail opens the saved item with the camera review action; its data Uri is
        // returned for the caller's check.
        assertEquals("com.android.camera.action.REVIEW", review[0].getAction());
        return review[0].getData();
    }

    @Test
    public void theTimerDelaysTheShotAndTheVolumeKeysTakeIt() {
        // With timerMode 1, a volume-down release starts a delayed shot that shows txtInfo with
        // captureState 1. A further 3 s of looper time lets the shot fire.
        camera().timerMode = 1;
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, camera().getBinding().txtInfo.getVisibility());
        assertEquals(1, camera().captureState);
        idle(Duration.ofSeconds(3));
        await(() -> camera().captureState == 0);
        assertEquals(View.GONE, camera().getBinding().txtInfo.getVisibility());
        assertEquals(1, savedMedia().length);
    }

    @Test
    public void aVideoRecordsUntilTheSecondPressAndIsSaved() {
        // The secondary mode tab selects video, so the first press starts recording and the second
        // stops it.
        tap(camera().getBinding().modeTabSecondary);
        pressCapture();
        idle(Duration.ofMillis(500));
        assertTrue(camera().getBinding().cameraView.isTakingVideo());
        pressCapture();
        // Saving finishes off the main thread, so the toast is awaited rather than checked after a
        // fixed idle.
        await(() -> "Video saved".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(camera().getBinding().cameraView.isTakingVideo());
        File[] saved = savedMedia();
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("VID_") && saved[0].getName().endsWith(".mp4"));
        // Only one item was inserted, so the video is id 0 under the video collection.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0), openThumbnail());
    }

    @Test
    public void aVideoThatCannotBeCopiedIsNotReportedSavedNorLeftInTheGallery() {
        tap(camera().getBinding().modeTabSecondary);
        pressCapture();
        idle(Duration.ofMillis(500));
        pressCapture();
        // The recording is lost before it is copied into the gallery.
        assertTrue(new File(app.getCacheDir(), "recording.mp4").delete());
        // With recording.mp4 gone the copy fails: capture ends with no toast and nothing left in
        // DCIM/Proof Cam.
        await(() -> camera().captureState == 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedMedia().length);
    }

    @Test
    public void settingsPopupOptionsAreAppliedAndKept() {
        CameraFragment camera = camera();
        tap(camera.getBinding().btnSettings);
        assertEquals(View.VISIBLE, camera.getBinding().flSettingsPopup.getVisibility());
        // One tap each turns grid, mirror and sound on. Two timer taps step timerVal from 0 to 2,
        // shown as "Timer 5 s", where 1 would show "Timer 3 s".
        tap(camera.getBinding().llGrid);
        tap(camera.getBinding().llMirror);
        tap(camera.getBinding().llSound);
        tap(camera.getBinding().llTimer);
        tap(camera.getBinding().llTimer);
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        assertEquals(Grid.DRAW_3X3, camera.getBinding().cameraView.getGrid());
        assertTrue(prefs.getBoolean("hasGrid", false) && prefs.getBoolean("isMirror", false) && prefs.getBoolean("isSound", false));
        assertEquals(2, prefs.getInt(0, "timerVal"));
        assertEquals("Timer 5 s", camera.getBinding().tvTimer.getText().toString());
        assertEquals("Grid on", camera.getBinding().tvGrid.getText().toString());
    }

    @Test
    public void flashCyclesPerFacingAndTheCameraSwitches() {
        CameraFragment camera = camera();
        // One tap moves the back camera's flashPosBack from its default 1 to 2, which is
        // Flash.AUTO.
        tap(camera.getBinding().btnFlash);
        assertEquals(Flash.AUTO, camera.getBinding().cameraView.getFlash());
        assertEquals(2, PreferenceHelper.getInstance(app).getInt(1, "flashPosBack"));
        tap(camera.getBinding().btnSwitchCamera);
        assertEquals(Facing.FRONT, camera.getBinding().cameraView.getFacing());
    }

    @Test
    public void drawerItemsActWhenTheDrawerCloses() {
        CameraFragment camera = camera();
        // Item 3 starts the privacy policy screen; item 2 starts an ACTION_CHOOSER intent.
        pick(camera, 3);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        pick(camera, 2);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    /** Opens the drawer, taps an entry, and lets the drawer's closing (an animation here) finish. */
    private void pick(CameraFragment camera, int item) {
        DrawerLayout drawer = camera.getBinding().drawerLayout;
        drawer.openDrawer(GravityCompat.START, false);
        idle(Duration.ofMillis(300));
        tap(camera.getBinding().drawerItems[item]);
        drawer.closeDrawer(GravityCompat.START, false);
        idle(Duration.ofMillis(300));
    }

    @Test
    public void everyOtherStampButtonClickShowsTheInterstitialFirst() {
        CameraFragment camera = camera();
        // The first tap opens StampSettingsActivity at once. The second is the interstitial's turn
        // and still ends in that screen within a second, and pendingIntent is null afterwards, so
        // nothing is left waiting.
        tap(camera.getBinding().btnStampSettings);
        assertEquals(StampSettingsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        tap(camera.getBinding().btnStampSettings);
        idle(Duration.ofSeconds(1));
        assertEquals(StampSettingsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(camera.pendingIntent);
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back goes through the dispatcher, so the activity's callback shows a confirmation
        // dialog; its positive button finishes the activity.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofMillis(500));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(500));
        assertTrue(controller.get().isFinishing());
    }
}
