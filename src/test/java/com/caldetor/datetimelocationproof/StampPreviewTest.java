/*
 * Drives the stamp menu activity through its preview screens for font size, logo size, logo
 * position and stamp position, using the StampScreens helpers to tap, wait for background work and
 * read preferences. Each test opens a preview from a menu row, changes its control and checks the
 * live preview. It then leaves with Back and checks the menu still shows the old value. Finally it
 * reopens the preview, repeats the change and saves with Done, checking the menu row, the stored
 * preference and a freshly launched camera screen.
 */
package com.caldetor.datetimelocationproof;

import static com.caldetor.datetimelocationproof.StampScreens.camera;
import static com.caldetor.datetimelocationproof.StampScreens.launch;
import static com.caldetor.datetimelocationproof.StampScreens.prefs;
import static com.caldetor.datetimelocationproof.StampScreens.screen;
import static com.caldetor.datetimelocationproof.StampScreens.settle;
import static com.caldetor.datetimelocationproof.StampScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.image.AdManager;
import app.ui.binding.CameraStampBinding;
import app.ui.binding.StampPreviewBinding;
import app.ui.binding.StampUiConfigBinding;

import com.caldetor.datetimelocationproof.ui.activities.StampUIActivity;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each slider type of the stamp preview changes its setting in the preview; Back drops
 * the change, Done keeps it, and the menu row and the camera stamp follow.
 */
@RunWith(RobolectricTestRunner.class)
public class StampPreviewTest {
    /**
     * Relaunched by openTheMenu before every test; open and menu both read the screen its
     * navigation host currently shows.
     */
    private StampUIActivity ui;

    @Before
    public void openTheMenu() {
        // The ad counter is static, so it is reset here so one test's taps do not carry into the
        // next; logo_checked is written before launch so the screens read it as set.
        AdManager.loadAttempts = 0;
        prefs().putBoolean("logo_checked", true);
        ui = launch(StampUIActivity.class);
    }

    /**
     * Taps the menu row with this id and casts the screen now shown, so the cast throws if the tap
     * did not open a preview.
     */
    private StampPreviewBinding open(int row) {
        tap(ui, row);
        return ((StampPreviewFragment) screen(ui)).getBinding();
    }

    /**
     * Only valid once Back or Done has returned to the menu; on a preview screen the cast throws.
     */
    private StampUiConfigBinding menu() {
        return ((StampUIConfigFragment) screen(ui)).getBinding();
    }

    /**
     * Assumes the view sits in a FrameLayout; other layout params make the cast throw.
     */
    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    /** Where the logo is drawn: in the right (end) half of the stamp, or the left one. */
    private static boolean onTheRight(View logo) {
        // Integer halving: in a parent 300 wide, a logo whose left edge is at 160 counts as right
        // (160 > 150), one at 150 does not.
        return logo.getLeft() > ((View) logo.getParent()).getWidth() / 2;
    }

    @Test
    public void fontSizeSlider() {
        StampPreviewBinding preview = open(R.id.rlFontSize);
        preview.sliderFontSize.setValue(18f);
        // Lets the preview apply the slider value before the text size is read.
        settle();
        assertEquals(18f, preview.stampLayout.txt1.getTextSize(), 0f);
        tap(preview.toolbar.imgBack);
        // Back leaves the menu at the default 14, so the 18 shown in the preview was never kept.
        assertEquals("14", menu().txtFontSize.getText().toString());

        preview = open(R.id.rlFontSize);
        // The reopened slider starting at 14 again shows that Back stored nothing the preview
        // reads.
        assertEquals(14f, preview.sliderFontSize.getValue(), 0f);
        preview.sliderFontSize.setValue(18f);
        tap(preview.toolbar.imgSave);
        assertEquals("18", menu().txtFontSize.getText().toString());
        assertEquals(18f, prefs().getFloat("fontSize", 0f), 0f);
        // camera() launches a new MainActivity, so every stamp line reflects the saved size rather
        // than an old screen.
        for (TextView line : camera().getBinding().stampLayout.texts) {
            assertEquals(18f, line.getTextSize(), 0f);
        }
    }

    @Test
    public void logoSizeSlider() {
        StampPreviewBinding preview = open(R.id.rlLogoSize);
        // Slider step 1 gives a logo 30 wide and step 3 gives 50; the menu labels these Small and
        // Large.
        assertEquals(30, preview.stampLayout.imgLogo.getLayoutParams().width);
        preview.sliderLogoSize.setValue(3f);
        settle();
        assertEquals(50, preview.stampLayout.imgLogo.getLayoutParams().width);
        tap(preview.toolbar.imgBack);
        assertEquals("Small", menu().txtLogoSize.getText().toString());

        preview = open(R.id.rlLogoSize);
        assertEquals(1f, preview.sliderLogoSize.getValue(), 0f);
        preview.sliderLogoSize.setValue(3f);
        tap(preview.toolbar.imgSave);
        assertEquals("Large", menu().txtLogoSize.getText().toString());
        assertEquals(3f, prefs().getFloat("logoSize", 0f), 0f);
        View cameraLogo = camera().getBinding().stampLayout.imgLogo;
        // On the camera stamp both width and height take the saved size.
        assertEquals(50, cameraLogo.getLayoutParams().width);
        assertEquals(50, cameraLogo.getLayoutParams().height);
    }

    /** The logo-position screen moves the logo and leaves the stamp where it is. */
    @Test
    public void logoPositionChoice() {
        // putInt and getInt take the value or default first and the key second; 0 here is the
        // value the preview shows as Left.
        prefs().putInt(0, "logoPosition");
        StampPreviewBinding preview = open(R.id.rlLogoPosition);
        assertEquals(View.VISIBLE, preview.imgSelectLeft.getVisibility());
        tap(preview.rlRight);
        assertTrue(onTheRight(preview.stampLayout.imgLogo));
        // The stamp texts end at or before the logo's left edge, so the moved logo sits beside the
        // texts, not over them.
        assertTrue(preview.stampLayout.llStampTexts.getRight() <= preview.stampLayout.imgLogo.getLeft());
        // The stamp root keeps its bottom-centre gravity, showing the logo move did not move the
        // stamp.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(preview.stampLayout.rlStampRoot));
        tap(preview.toolbar.imgBack);
        assertEquals("Left", menu().txtLogoPosition.getText().toString());

        preview = open(R.id.rlLogoPosition);
        assertEquals(View.VISIBLE, preview.imgSelectLeft.getVisibility());
        tap(preview.rlRight);
        tap(preview.toolbar.imgSave);
        assertEquals("Right", menu().txtLogoPosition.getText().toString());
        assertEquals(1, prefs().getInt(0, "logoPosition"));
        CameraStampBinding stamp = camera().getBinding().stampLayout;
        assertTrue(onTheRight(stamp.imgLogo));
        assertTrue(stamp.rootView.findViewById(R.id.llStampTexts).getRight() <= stamp.imgLogo.getLeft());
    }

    /** The stamp-position screen moves the stamp and leaves the logo where it is. */
    @Test
    public void stampPositionChoice() {
        StampPreviewBinding preview = open(R.id.rlStampPosition);
        // The left option is labelled Top, and the right one starts selected, matching the Bottom
        // the menu shows after Back.
        assertEquals("Top", preview.txtLeft.getText().toString());
        assertEquals(View.VISIBLE, preview.imgSelectRight.getVisibility());
        tap(preview.rlLeft);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(preview.stampLayout.rlStampRoot));
        // With logoPosition never written in this test, the logo sits on the right and stays there
        // while the stamp moves.
        assertTrue(onTheRight(preview.stampLayout.imgLogo));
        tap(preview.toolbar.imgBack);
        assertEquals("Bottom", menu().txtStampPosition.getText().toString());

        preview = open(R.id.rlStampPosition);
        assertEquals(View.VISIBLE, preview.imgSelectRight.getVisibility());
        tap(preview.rlLeft);
        tap(preview.toolbar.imgSave);
        assertEquals("Top", menu().txtStampPosition.getText().toString());
        // Done stores 0 for Top; 1 is the default passed for a missing value.
        assertEquals(0, prefs().getInt(1, "stampPosition"));
        // On the camera screen the stamp gravity is read from rotateLayout, not from rlStampRoot
        // as in the preview.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(camera().getBinding().rotateLayout));
    }
}
