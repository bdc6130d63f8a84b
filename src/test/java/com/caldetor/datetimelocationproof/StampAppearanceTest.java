/*
 * Drives StampUIActivity with the StampScreens helpers: launch() opens it, tap() and back() move
 * between screens, and screen() returns the fragment currently on top. The tests check that each
 * menu row opens the right fragment with the right argument, and that the logo rows first ask to
 * turn the logo on when "logo_checked" is off. Colour and font-style choices are then followed
 * into three places: the saved preferences (read through prefs()), the menu's swatches and labels
 * (read through config()), and the stamp on the CameraFragment that camera() returns.
 */
package com.caldetor.datetimelocationproof;

import static com.caldetor.datetimelocationproof.StampScreens.back;
import static com.caldetor.datetimelocationproof.StampScreens.camera;
import static com.caldetor.datetimelocationproof.StampScreens.launch;
import static com.caldetor.datetimelocationproof.StampScreens.prefs;
import static com.caldetor.datetimelocationproof.StampScreens.row;
import static com.caldetor.datetimelocationproof.StampScreens.screen;
import static com.caldetor.datetimelocationproof.StampScreens.settle;
import static com.caldetor.datetimelocationproof.StampScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ui.binding.ColorSelectionBinding;
import app.ui.binding.StampUiConfigBinding;

import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.ui.activities.StampUIActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.ColorSelectionFragment;
import com.caldetor.datetimelocationproof.ui.fragments.FileNameFragment;
import com.caldetor.datetimelocationproof.ui.fragments.ItemFormatSelectionFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stamp appearance menu, its colours and its font style, as the camera stamp shows them. */
@RunWith(RobolectricTestRunner.class)
public class StampAppearanceTest {
    /**
     * The swatch colour that is picked and then expected on every stamp text line. Its code string
     * is "#00C853".
     */
    private static final int GREEN = 0xFF00C853;

    /**
     * Valid only while the menu fragment is on top, as after back() or a finished pick.
     */
    private static StampUiConfigBinding config(StampUIActivity ui) {
        return ((StampUIConfigFragment) screen(ui)).getBinding();
    }

    private static int tint(android.view.View swatch) {
        // A swatch shows its colour as the default colour of its background tint.
        return swatch.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void everyRowOpensItsScreenAndBackReturns() {
        // With the logo on, the logo rows open directly instead of asking first.
        prefs().putBoolean("logo_checked", true);
        StampUIActivity ui = launch(StampUIActivity.class);
        // Each entry gives the row's view id, the fragment it opens, the argument key and the
        // value expected. The file-name row has no argument to check.
        Object[][] rows = {
                {R.id.rlFontColor, ColorSelectionFragment.class, "colorType", "fontColor"},
                {R.id.rlBgColor, ColorSelectionFragment.class, "colorType", "bgColor"},
                {R.id.rlFontSize, StampPreviewFragment.class, "sliderType", "font"},
                {R.id.rlLogoSize, StampPreviewFragment.class, "sliderType", "logo"},
                {R.id.rlLogoPosition, StampPreviewFragment.class, "sliderType", "logo_position"},
                {R.id.rlStampPosition, StampPreviewFragment.class, "sliderType", "stamp_position"},
                {R.id.rlFontStyle, ItemFormatSelectionFragment.class, "item_name", "fontStyle"},
                {R.id.rlFileName, FileNameFragment.class, null, null}};
        for (Object[] row : rows) {
            tap(ui, (Integer) row[0]);
            Fragment opened = screen(ui);
            assertSame(row[1], opened.getClass());
            if (row[2] != null) {
                assertEquals(row[3], opened.requireArguments().getString((String) row[2]));
            }
            back(ui);
            assertTrue(screen(ui) instanceof StampUIConfigFragment);
        }
    }

    @Test
    public void logoRowsAskToTurnTheLogoOnFirst() {
        StampUIActivity ui = launch(StampUIActivity.class);
        tap(ui, R.id.rlLogoSize);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button leaves "logo_checked" off and keeps the menu on top.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("logo_checked", false));
        assertTrue(screen(ui) instanceof StampUIConfigFragment);

        tap(ui, R.id.rlLogoPosition);
        // The positive button turns the logo on and continues to the preview for the row that was
        // tapped.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(prefs().getBoolean("logo_checked", false));
        assertEquals("logo_position", screen(ui).requireArguments().getString("sliderType"));
    }

    @Test
    public void fontColourPickedFromTheSwatchesColoursTheStampText() {
        ColorModel[] swatches = {new ColorModel(Color.WHITE, "#FFFFFF"), new ColorModel(Color.RED, "#FF0000"), new ColorModel(GREEN, "#00C853")};
        // Swatches are saved as Gson JSON under "colorsList" before launch, so the list shows them
        // in this order and index 2 is green.
        prefs().putString("colorsList", new Gson().toJson(Arrays.asList(swatches)));
        StampUIActivity ui = launch(StampUIActivity.class);
        tap(ui, R.id.rlFontColor);
        ColorSelectionBinding colours = ((ColorSelectionFragment) screen(ui)).bindingOf();
        // Choosing a row shows its code at once. Leaving through the toolbar's back image is what
        // applies the choice.
        tap(row(colours.rvColorsList, 2));
        assertEquals("#00C853", colours.txtCode.getText().toString());
        tap(colours.toolbar.imgBack);

        // prefs().getInt takes the default first and the key second.
        assertEquals(2, prefs().getInt(0, "font_color_position"));
        assertEquals(GREEN, tint(config(ui).imgStampColor));
        // The background swatch keeps its default of black.
        assertEquals(Color.BLACK, tint(config(ui).imgBgColor));
        CameraFragment camera = camera();
        // Every text line on the camera stamp takes the font colour.
        for (TextView line : camera.getBinding().stampLayout.texts) {
            assertEquals(GREEN, line.getCurrentTextColor());
        }

        // White (-1) replaces the saved green.
        tap(ui, R.id.rlFontColor);
        colours = ((ColorSelectionFragment) screen(ui)).bindingOf();
        tap(row(colours.rvColorsList, 0));
        tap(colours.toolbar.imgBack);
        // The colour itself is saved under "saved_color_font", as well as the list position.
        assertEquals(Color.WHITE, prefs().getInt(0, "saved_color_font"));
        assertEquals(Color.WHITE, tint(config(ui).imgStampColor));
    }

    @Test
    public void backgroundColourPickedOnTheWheelColoursTheStamp() {
        StampUIActivity ui = launch(StampUIActivity.class);
        tap(ui, R.id.rlBgColor);
        ColorSelectionBinding colours = ((ColorSelectionFragment) screen(ui)).bindingOf();
        ColorPickerView wheel = colours.colorPickerView;
        // A width above zero shows the picker has been laid out, which the drag coordinates rely
        // on.
        assertTrue(wheel.getWidth() > 0);
        // A drag from the middle of the saturation/value panel to its top right corner: full
        // saturation and brightness at the hue of the saved black, which is red.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 3f, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, wheel.getWidth(), 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, wheel.getWidth(), 0, 0));
        // Lets the picker's change reach txtCode before it is read.
        settle();
        assertEquals("#FF0000", colours.txtCode.getText().toString());
        back(ui);

        // Going back saves the red under "saved_color_bg", colours the background swatch and
        // leaves the font swatch at its default white.
        assertEquals(Color.RED, prefs().getInt(0, "saved_color_bg"));
        assertEquals(Color.RED, tint(config(ui).imgBgColor));
        assertEquals(Color.WHITE, tint(config(ui).imgStampColor));
        CameraFragment camera = camera();
        GradientDrawable stampBackground = (GradientDrawable) camera.getBinding().adsHolder.stampBody.getBackground();
        // The stamp body's background is a GradientDrawable whose first colour is the chosen
        // background.
        assertEquals(Color.RED, stampBackground.getColors()[0]);
    }

    @Test
    public void fontStylePickedInTheFormatPickerIsTheStampTypeface() {
        StampUIActivity ui = launch(StampUIActivity.class);
        // "Mono" is the style shown before anything is picked.
        assertEquals("Mono", config(ui).txtFontStyle.getText().toString());
        tap(ui, R.id.rlFontStyle);
        ItemFormatSelectionFragment picker = (ItemFormatSelectionFragment) screen(ui);
        TextView serif = row(picker.getBinding().rvFormatsList, 2).findViewById(R.id.titleAttr);
        assertEquals("Serif", serif.getText().toString());
        // The tap goes to the row that holds the title, not to the TextView.
        tap((android.view.View) serif.getParent());

        // Picking a style returns to the menu, saves index 2 under "fontStyle_position" and
        // relabels the row.
        assertTrue(screen(ui) instanceof StampUIConfigFragment);
        assertEquals(2, prefs().getInt(0, "fontStyle_position"));
        assertEquals("Serif", config(ui).txtFontStyle.getText().toString());
        CameraFragment camera = camera();
        for (TextView line : camera.getBinding().stampLayout.texts) {
            // Every stamp line's typeface family is the asset path of the picked font.
            assertEquals("fonts/Serif.ttf", shadowOf(line.getTypeface()).getFontDescription().getFamilyName());
        }
    }
}
