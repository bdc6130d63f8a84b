/*
 * Runs the logo screen of the stamp settings under Robolectric with native graphics, so images
 * that are written, cropped and decoded keep their real sizes. pickAndCrop follows the user's
 * path: the add button, the system picker answered with a generated PNG, and the UCrop activity
 * actually run on the intent the fragment built, with its result fed back. The saved list of
 * LogoUri entries, read through PreferenceHelper, is then checked against the adapter and, through
 * cameraLogo, against the logo the camera stamp shows. The activity and logos fields hold the
 * screen opened by the latest openLogoSelection call.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.caldetor.datetimelocationproof.StampScreens.click;
import static com.caldetor.datetimelocationproof.StampScreens.idle;
import static com.caldetor.datetimelocationproof.StampScreens.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;


import app.image.AdManager;

import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.StampSettingsActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Logo selection: a picked image is cropped, added and selected; the selection drives the camera stamp; ten at most. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoSelectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StampSettingsActivity activity;
    private LogoSelectionFragment logos;

    @Before
    public void setUp() {
        StampScreens.grantPermissions();
    }


    @Test
    public void aPickedImageIsCroppedAddedBehindTheAppIconAndSelected() throws IOException {
        openLogoSelection();
        // A 120 × 60 image, wider than it is tall, so the saved file's size shows that the crop
        // kept it.
        Intent crop = pickAndCrop(image("wide.png", 120, 60));
        assertEquals(Bitmap.CompressFormat.PNG.name(), crop.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME));
        List<LogoUri> saved = saved();
        assertEquals(2, saved.size());
        // The "-1" entry stays first and loses the selection to the new logo at index 1.
        assertEquals("-1", saved.get(0).getLogoUri());
        assertFalse(saved.get(0).getSelected());
        assertTrue(saved.get(1).getSelected());
        Bitmap logo;
        try (FileInputStream in = new FileInputStream(saved.get(1).getLogoUri())) {
            logo = BitmapFactory.decodeStream(in);
        }
        // The stored file decodes to the original 120 × 60.
        assertEquals(120, logo.getWidth());
        assertEquals(60, logo.getHeight());
        // The adapter agrees: two rows, with the new logo selected.
        assertEquals(1, logos.getLogoAdapter().selectedPosition);
        assertEquals(2, logos.getLogoAdapter().getItemCount());
    }

    @Test
    public void selectingAnotherLogoChangesTheCameraStampLogo() throws IOException, InterruptedException {
        // With the logo part checked, the camera stamp shows the selected logo.
        PreferenceHelper.getInstance(app).putBoolean("logo_checked", true);
        openLogoSelection();
        pickAndCrop(image("wide.png", 120, 60));
        pickAndCrop(image("tall.png", 60, 120));
        // The tall logo, added last, is selected, so the stamp shows an image taller than it is
        // wide.
        Bitmap shown = cameraLogo();
        assertTrue(shown.getHeight() > shown.getWidth());
        openLogoSelection();
        // Rows: the app icon, the tall logo (newest), the wide one.
        click(logos.getBinding().rvLogo.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(saved().get(2).getSelected());
        shown = cameraLogo();
        assertTrue(shown.getWidth() > shown.getHeight());
    }

    @Test
    public void theTenthLogoTakesTheAppIconsPlaceAndTheEleventhIsRefused() throws IOException {
        ArrayList<LogoUri> nine = new ArrayList<>();
        // Ten entries in all: the "-1" entry, selected, and nine generated 40 × 40 images.
        nine.add(new LogoUri("-1", true));
        for (int i = 0; i < 9; i++) {
            nine.add(new LogoUri(image("logo" + i + ".png", 40, 40).getPath(), false));
        }
        PreferenceHelper.getInstance(app).saveLogoModels(app, nine);
        openLogoSelection();
        // The tenth pick replaces the "-1" entry instead of growing the list to eleven, and the
        // new logo at index 0 is selected.
        pickAndCrop(image("tenth.png", 50, 50));
        List<LogoUri> ten = saved();
        assertEquals(10, ten.size());
        for (LogoUri logo : ten) {
            assertFalse("-1".equals(logo.getLogoUri()));
        }
        assertTrue(ten.get(0).getSelected());
        // With ten real logos, an eleventh pick leaves every entry and every selection as it was.
        pickAndCrop(image("eleventh.png", 70, 70));
        List<LogoUri> after = saved();
        assertEquals(10, after.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(ten.get(i).getLogoUri(), after.get(i).getLogoUri());
            assertEquals(ten.get(i).getSelected(), after.get(i).getSelected());
        }
        assertEquals(10, logos.getLogoAdapter().getItemCount());
    }

    @Test
    public void leavingWhileTheThirdBackPressesInterstitialLoadsIsQuiet() {
        ActivityController<StampSettingsActivity> controller = Robolectric.buildActivity(StampSettingsActivity.class).setup();
        idle();
        click(((StampSettingsFragment) screen(controller.get())).getBinding().logo.root);
        // Two earlier presses are already counted, so this press is the third and resets the
        // counter to 0.
        AdManager.loadAttempts = 2;
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, AdManager.loadAttempts);
        // The user leaves before the ad has loaded.
        controller.pause().stop().destroy();
        idle();
        // Once the activity is destroyed, the latest dialog is not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    /** Stamp settings, then its logo row, as the user goes. */
    private void openLogoSelection() {
        // Each call builds a fresh activity and replaces both fields.
        activity = Robolectric.buildActivity(StampSettingsActivity.class).setup().get();
        idle();
        click(((StampSettingsFragment) screen(activity)).getBinding().logo.root);
        logos = (LogoSelectionFragment) screen(activity);
    }

    /**
     * The add button, the device's picker answering with this image, the crop screen run with the
     * intent the fragment built, its answer handed back. Returns the crop intent.
     */
    private Intent pickAndCrop(Uri image) {
        click(logos.getBinding().fabChangeWatermark);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The add button starts a content picker for any image type.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picker's answer carries the image URI; idling lets the fragment start the crop.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(image, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertNotNull(crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        // UCropActivity really runs here and must finish with RESULT_OK; its result intent is
        // handed back as if returning from the crop screen.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        idle();
        return crop;
    }

    private Uri image(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour fills the image; the tests assert only its size.
        bitmap.eraseColor(0xFF2060C0);
        // Files go in the cache directory, and reusing a name overwrites the earlier file.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private List<LogoUri> saved() {
        return PreferenceHelper.getInstance(app).getLogoUris(app);
    }

    /** The camera screen's stamp logo once Glide has loaded it. */
    private Bitmap cameraLogo() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ImageView logo = ((CameraFragment) screen(main)).getBinding().stampLayout.imgLogo;
        assertEquals(View.VISIBLE, logo.getVisibility());
        // Polls up to 100 times at 20 ms each, sleeping so the load can finish and running the
        // main looper's posted work, until the view holds a BitmapDrawable.
        for (int i = 0; i < 100; i++) {
            Drawable drawable = logo.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("the stamp logo never loaded");
    }
}
