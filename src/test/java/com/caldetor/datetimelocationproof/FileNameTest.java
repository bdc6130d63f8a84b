/*
 * Drives the file-name settings screen under Robolectric and checks that the checked parts, their
 * drag order and the custom text decide both the live preview and the name a photo is saved under.
 * Each test reaches the screen through openFileName, which opens the UI config activity, taps its
 * file-name row and keeps the FileNameFragment in the shared screen field. The other helpers look
 * parts up by identifier in that fragment's adapter. capture then runs the camera activity and
 * reads the saved name from the content resolver's recorded inserts. Preferences written before
 * openFileName are what the screen loads.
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

import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileNameAdapter;
import app.image.AdManager;
import app.fragment.CaldeTorDbHelper;

import com.caldetor.datetimelocationproof.models.FileNameModel;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.StampUIActivity;
import com.caldetor.datetimelocationproof.ui.fragments.FileNameFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** File-name settings: the parts, their order and the custom text give the name of the next photo, within 240 characters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FileNameTest {
    /**
     * Preview form of the date part: two, two and four digits split by slashes, then an
     * underscore, the time, a space and an upper-case AM or PM marker.
     */
    private static final String DATE = "\\d\\d/\\d\\d/\\d{4}_\\d\\d:\\d\\d:\\d\\d [AP]M";
    /**
     * The same date as it appears in a saved name: every separator becomes an underscore and the
     * marker follows the seconds directly, as in 03_21_2024_03_04_05PM.
     */
    private static final String SAVED_DATE = "\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d[AP]M";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFileName; every helper reads its adapter or binding, so none of them may run
     * before it.
     */
    private FileNameFragment screen;

    @Before
    public void setUp() {
        StampScreens.grantPermissions();
    }


    @Test
    public void theChosenPartsInTheirOrderNameTheNextPhoto() throws Exception {
        CaldeTorDbHelper db = new CaldeTorDbHelper(app);
        db.insertCompany("Acme");
        db.insertCompany("Beta");
        // The stamp's company pick: the second entry of the newest-first list.
        PreferenceHelper.getInstance(app).putInt(1, "company_value_position");
        openFileName();
        // Checks the company part, then checks the custom part and opens its drop-down before
        // typing into its text field.
        click(basic("fcompany").clItem);
        FileNameAdapter.CustomViewHolder custom = (FileNameAdapter.CustomViewHolder) holder("fcustom");
        click(custom.getBinding().clItem);
        click(custom.getBinding().imgDropDownItem);
        custom.getBinding().edtCustomText.setText("Site4");
        // Idling lets the text change reach the preview.
        idle();
        // Custom moves to the top and company to the second place, so the date ends up last:
        // Site4_Acme_ followed by the date.
        drag("fcustom", 0);
        drag("fcompany", 1);
        String preview = screen.getBinding().txtFileName.getText().toString();
        assertTrue(preview, preview.matches("Site4_Acme_" + DATE));
        assertEquals(preview.length() + " / 240", screen.getBinding().txtCounter.getText().toString());

        // The saved name keeps that order, with the date in its file form.
        String photo = capture();
        assertTrue(photo, photo.matches("Site4_Acme_" + SAVED_DATE));
    }

    @Test
    public void thePreviewAndCounterFollowTheEditsAndTheNameKeeps240Characters() {
        openFileName();
        click(basic("fcompany").clItem);
        String preview = screen.getBinding().txtFileName.getText().toString();
        // The default order puts the date before the company, so with only these two parts checked
        // the preview is the date and then _Company.
        assertTrue(preview, preview.matches(DATE + "_Company"));
        assertEquals(preview.length() + " / 240", screen.getBinding().txtCounter.getText().toString());

        FileNameAdapter.CustomViewHolder custom = (FileNameAdapter.CustomViewHolder) holder("fcustom");
        click(custom.getBinding().clItem);
        click(custom.getBinding().imgDropDownItem);
        StringBuilder text = new StringBuilder();
        // Twenty-four copies of Building, a digit and x make 240 characters of custom text alone,
        // so with the date and company ahead of it the full name runs past the limit.
        for (int i = 0; i < 24; i++) {
            text.append("Building").append(i % 10).append('x');
        }
        custom.getBinding().edtCustomText.setText(text);
        idle();
        TextView counter = screen.getBinding().txtCounter;
        // The preview is cut at exactly 240 characters, the counter reads 240 / 240 in the error
        // colour, and a snackbar appears.
        assertEquals(240, screen.getBinding().txtFileName.getText().length());
        assertEquals("240 / 240", counter.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.error_color), counter.getCurrentTextColor());
        assertNotNull(screen.requireActivity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text));
        // The saved name is also at most 240 characters and keeps the parts ahead of the custom
        // text, whose start survives.
        String name = screen.getMediaFileName(true);
        assertTrue(name, name.length() <= 240 && name.matches(SAVED_DATE + "_Company_Building0xBuilding1x.*"));

        // Shortening the text brings the preview back under the limit and turns the counter back
        // to white.
        custom.getBinding().edtCustomText.setText("Gate");
        idle();
        preview = screen.getBinding().txtFileName.getText().toString();
        assertTrue(preview, preview.matches(DATE + "_Company_Gate"));
        assertEquals(preview.length() + " / 240", counter.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.white), counter.getCurrentTextColor());
    }

    @Test
    public void atLeastOnePartAlwaysStaysChecked() {
        openFileName();
        // The date part is fixed on: tapping its row changes nothing.
        click(holder("fdate").itemView);
        assertTrue(model("fdate").getChecked());
        // Two taps check the company part and then uncheck it; with the date fixed on, the preview
        // falls back to the date alone.
        click(basic("fcompany").clItem);
        click(basic("fcompany").clItem);
        assertFalse(model("fcompany").getChecked());
        assertTrue(screen.getBinding().txtFileName.getText().toString().matches(DATE));

        // A part that is the only one checked cannot be unchecked either.
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        // With the date off, company is the only checked part; reopening the screen loads these
        // preferences.
        prefs.putBoolean("fdate_checked", false);
        prefs.putBoolean("fcompany_checked", true);
        openFileName();
        click(basic("fcompany").clItem);
        // The model, the checkbox and the stored preference all stay checked, and the saved name
        // is the company alone.
        assertTrue(model("fcompany").getChecked());
        assertTrue(basic("fcompany").chkSelectItem.isChecked());
        assertTrue(prefs.getBoolean("fcompany_checked", false));
        assertEquals("Company", screen.getMediaFileName(true));
    }

    @Test
    public void aRowBoundToAnotherPartLeavesThePreviousPartsChoice() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        // The lat/long sub-choice preferences are set before the screen loads.
        prefs.putBoolean("decimal_checked", false);
        prefs.putBoolean("dms_checked", true);
        openFileName();
        // A recycled row: the lat/long row's views now show the altitude part, with Meter chosen.
        screen.getFileAdapter().onBindViewHolder(holder("flatlong"), index("faltitude"));
        idle();
        // After the rebind, the lat/long model's second sub-choice and the dms_checked preference
        // are unchanged, so binding the altitude part into this row wrote nothing into the
        // previous part.
        assertTrue(model("flatlong").getSubTitleArr()[1].getChecked());
        assertTrue(prefs.getBoolean("dms_checked", false));
    }

    @Test
    public void theThirdBackPressShowsTheInterstitialThenGoesBack() {
        openFileName();
        FragmentActivity activity = screen.requireActivity();
        // Two earlier presses are already counted, so this press is the third; afterwards the
        // counter is back at 0 and the screen has still gone back to the UI config fragment.
        AdManager.loadAttempts = 2;
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(0, AdManager.loadAttempts);
        assertTrue(screen(activity) instanceof StampUIConfigFragment);
    }

    // ---- helpers ----

    /** The UI config screen, then its file-name row, as the user goes; the preview shows after the first clock tick. */
    private void openFileName() {
        StampUIActivity activity = Robolectric.buildActivity(StampUIActivity.class).setup().get();
        idle();
        click(((StampUIConfigFragment) screen(activity)).getBinding().rlFileName);
        screen = (FileNameFragment) screen(activity);
        // Advances the main looper by one second so the clock tick that fills the preview has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Takes a photo with the volume key on the camera screen; returns the name it is saved under in the gallery. */
    private String capture() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Polls up to 250 times at 20 ms each, about five seconds. The sleep lets background
        // saving proceed and idleFor runs the main looper's posted work, until an insert into the
        // external images collection appears.
        for (int i = 0; i < 250; i++) {
            for (ShadowContentResolver.InsertStatement insert : shadowOf(main.getContentResolver()).getInsertStatements()) {
                if (insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    return insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("no photo saved");
    }

    /** Drags a part to another place through the screen's ItemTouchHelper callback, as the drag handle does. */
    private void drag(String identifier, int to) throws Exception {
        RecyclerView rv = screen.getBinding().rvFileName;
        // ItemTouchHelper keeps its callback in a private field; it is read by reflection so the
        // test can call the same callbacks a real drag would.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(screen.touchHelper);
        RecyclerView.ViewHolder moving = holder(identifier);
        callback.onSelectedChanged(moving, ItemTouchHelper.ACTION_STATE_DRAG);
        // Each onMove swaps the moving row with the row above it, one step at a time from its
        // current position up to the target; a target at or below the current position moves
        // nothing.
        for (int i = moving.getBindingAdapterPosition(); i > to; i--) {
            callback.onMove(rv, moving, rv.findViewHolderForAdapterPosition(i - 1));
        }
        idle();
        // clearView ends the drag as releasing the handle does, and idling lets the preview follow
        // the new order.
        callback.clearView(rv, moving);
        idle();
    }

    /**
     * Linear search by identifier; a part that is absent fails the test instead of returning -1.
     */
    private int index(String identifier) {
        List<FileNameModel> items = screen.getFileAdapter().items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdentifier().equals(identifier)) {
                return i;
            }
        }
        throw new AssertionError("no part " + identifier);
    }

    private FileNameModel model(String identifier) {
        return screen.getFileAdapter().items.get(index(identifier));
    }

    private RecyclerView.ViewHolder holder(String identifier) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the tall
        // screen set in the class's Config gives the list room to lay out its rows.
        return screen.getBinding().rvFileName.findViewHolderForAdapterPosition(index(identifier));
    }

    private app.ui.binding.ItemFilenameBasicBinding basic(String identifier) {
        return ((FileNameAdapter.BasicViewHolder) holder(identifier)).getBinding();
    }
}
