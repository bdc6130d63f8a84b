/*
 * Tests the stamp settings activity against the camera screen it feeds. Each test changes rows,
 * order, formats, pick-list entries or switches in StampSettingsActivity, then builds MainActivity
 * afresh and reads the visible stamp lines or views of its CameraFragment. openSettings rebuilds
 * the settings activity each time, so its rows are read back from stored state. holder scrolls the
 * list before fetching a view holder, because RecyclerView only keeps holders for bound rows.
 * setUp grants the camera permissions and resets static location and timer state that would
 * otherwise carry from one test to the next.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.caldetor.datetimelocationproof.StampScreens.click;
import static com.caldetor.datetimelocationproof.StampScreens.idle;
import static com.caldetor.datetimelocationproof.StampScreens.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StampSettingsAdapter;
import app.ui.binding.CameraStampBinding;
import app.ui.binding.FormatSelectionBinding;
import helpers.BaseFragment;
import location.LocationState;

import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.StampSettingsActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.ItemFormatSelectionFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;
import com.google.android.gms.maps.GoogleMap;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Stamp settings (rows on/off, order, format picker, pick-lists, logo and map switches) and the camera stamp they drive. */
@RunWith(RobolectricTestRunner.class)
public class StampSettingsTest {
    /**
     * The Robolectric application, used for preferences, resources and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both reassigned by openSettings; activity is also where screen() and snackbar() look after
     * navigation.
     */
    private StampSettingsFragment settings;
    private StampSettingsActivity activity;


    @Before
    public void setUp() {
        StampScreens.grantPermissions();
        // A last address of "-" and a null altitude stand for no location fix; the latitude test
        // sets real values and relies on this reset elsewhere.
        BaseFragment.lastAddress = "-";
        // Static, so a pause left by one test would otherwise freeze the time line in the next.
        StampSettingsFragment.timeUpdatePaused = false;
        LocationState.altitude = null;
    }

    @Test
    public void togglingARowHidesOrShowsItOnTheCameraStamp() {
        openSettings();
        // The note's value is on the stamp before any change, so the note row starts switched on.
        String note = row("note").getValue();
        assertTrue(cameraStamp().contains(note));
        // Settings is rebuilt after each camera check so its rows come from what was stored.
        openSettings();
        click(holder("note").getBinding().switchAttr);
        click(holder("company").getBinding().switchAttr);
        List<String> stamp = cameraStamp();
        assertFalse(stamp.contains(note));
        // A switched-on company row shows as title, space-colon-space, value.
        assertTrue(stamp.contains(row("company").getTitle() + " : " + row("company").getValue()));
        openSettings();
        // After a rebuild the note row is off and company on, so both switch changes were kept.
        assertFalse(row("note").getChecked());
        assertTrue(holder("company").getBinding().switchAttr.isChecked());
    }

    @Test
    public void draggingARowChangesTheKeptOrderAndTheStampOrder() throws Exception {
        openSettings();
        List<String> before = cameraStamp();
        openSettings();
        // Drag the note row (last) to the top through the screen's ItemTouchHelper callback.
        RecyclerView rv = settings.getBinding().rvSettings;
        // ItemTouchHelper keeps its callback in the private field mCallback; reflection reads it
        // so the drag runs without touch events.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(settings.touchHelper);
        int from = index("note");
        // Selecting with ACTION_STATE_DRAG before the moves and clearView after them follow the
        // order of a real drag; the stored position is checked only after clearView.
        callback.onSelectedChanged(holder("note"), ItemTouchHelper.ACTION_STATE_DRAG);
        // One adjacent swap per step, idling between so the adapter updates: with note at index 5,
        // the moves go 5→4, 4→3, down to 1→0.
        for (int i = from; i > 0; i--) {
            callback.onMove(rv, rv.findViewHolderForAdapterPosition(i), rv.findViewHolderForAdapterPosition(i - 1));
            idle();
        }
        callback.clearView(rv, rv.findViewHolderForAdapterPosition(0));
        idle();
        // note_position 0 means the note is now first; -1 is the default for a missing key.
        assertEquals(0, PreferenceHelper.getInstance(app).getInt(-1, "note_position"));
        List<String> after = cameraStamp();
        // Since the note was the last stamp line, it becomes the first and the old first line
        // moves to second.
        assertEquals(before.get(before.size() - 1), after.get(0));
        assertEquals(before.get(0), after.get(1));
        openSettings();
        assertEquals("note", settings.getSettingsAdapter().settings.get(0).getIdentifier());
    }

    @Test
    public void tappingARowOpensItsFormatPickerAndThePickedFormatReachesTheStamp() {
        openSettings();
        // Tapping the row itself, not its switch, opens the picker for that row.
        click(holder("date").itemView);
        ItemFormatSelectionFragment picker = (ItemFormatSelectionFragment) screen(activity);
        assertEquals("date", picker.itemName);
        // Picking a format closes the picker and returns to settings without a separate save.
        click(picker.getBinding().rvFormatsList.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(screen(activity) instanceof StampSettingsFragment);
        // The picked list index is stored under date_value_position.
        assertEquals(3, PreferenceHelper.getInstance(app).getInt(-1, "date_value_position"));
        List<String> stamp = cameraStamp();
        // The expected line is the fourth pattern of datetime_format_array formatted now; the
        // whole stamp list is the failure message.
        String pattern = app.getResources().getStringArray(R.array.datetime_format_array)[3];
        assertTrue(stamp.toString(), stamp.contains(ProofUtilsKt.formatDate(pattern)));
    }

    @Test
    public void latLongAndAltitudeNeedTheNetworkAndAFixElseASnackbar() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        BaseFragment.lastAddress = "1 Main St";
        LocationState.altitude = "12.50";
        // First case: address and altitude known, but no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openSettings();
        for (String gated : new String[]{"latlong", "altitude"}) {
            click(holder(gated).itemView);
            assertTrue(screen(activity) instanceof StampSettingsFragment);
            assertEquals(app.getString(R.string.text_enable_internet), snackbar());
            // Five seconds of looper time pass before the next row, so each row's snackbar is read
            // after the previous row's had that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Second case: a connected Wi-Fi network, but "-" for both values, so a fix is needed as
        // well as the network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BaseFragment.lastAddress = "-";
        LocationState.altitude = "-";
        openSettings();
        for (String gated : new String[]{"latlong", "altitude"}) {
            click(holder(gated).itemView);
            assertTrue(screen(activity) instanceof StampSettingsFragment);
            assertEquals(app.getString(R.string.text_enable_internet), snackbar());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Third case on the same activity: network and fix both present, so each gated row opens
        // its picker and Back returns to settings.
        BaseFragment.lastAddress = "1 Main St";
        LocationState.altitude = "12.50";
        for (String gated : new String[]{"latlong", "altitude"}) {
            click(holder(gated).itemView);
            ItemFormatSelectionFragment picker = (ItemFormatSelectionFragment) screen(activity);
            assertEquals(gated, picker.itemName);
            click(picker.getBinding().toolbar.imgBack);
            assertTrue(screen(activity) instanceof StampSettingsFragment);
        }
    }

    @Test
    public void aNewCompanyEntryCanBeAddedAndPickedAndTheStampShowsItWithOrWithoutItsTitle() {
        openSettings();
        // Company is switched on first so its stamp line is visible later.
        click(holder("company").getBinding().switchAttr);
        click(holder("company").itemView);
        ItemFormatSelectionFragment picker = (ItemFormatSelectionFragment) screen(activity);
        FormatSelectionBinding b = picker.getBinding();
        for (String entry : new String[]{"Acme", "Beta"}) {
            b.edtNewItem.setText(entry);
            click(b.btnAddItem);
        }
        // After two additions the last one added, Beta, is the selected entry.
        assertEquals("Beta", picker.items.get(picker.selectedPosition).getTitle());
        // Linear scan; with several entries titled Acme the last match wins.
        int acme = -1;
        for (int i = 0; i < picker.items.size(); i++) {
            if (picker.items.get(i).getTitle().equals("Acme")) {
                acme = i;
            }
        }
        click(b.rvFormatsList.findViewHolderForAdapterPosition(acme).itemView);
        assertTrue(screen(activity) instanceof StampSettingsFragment);
        openSettings();
        assertEquals("Acme", row("company").getValue());
        assertTrue(cameraStamp().contains(row("company").getTitle() + " : Acme"));
        // The picker's title switch drops the row title from the stamp line.
        click(holder("company").itemView);
        picker = (ItemFormatSelectionFragment) screen(activity);
        // The title switch change is kept although the picker is left with Back, not by picking an
        // entry.
        click(picker.getBinding().switchTitle);
        click(picker.getBinding().toolbar.imgBack);
        // An exact match on "Acme" means the stamp line is the bare value, without the title
        // prefix.
        assertTrue(cameraStamp().contains("Acme"));
    }

    @Test
    public void theLogoAndMapSwitchesHideAndShowThemOnTheStamp() {
        openSettings();
        // One toggle each leaves the logo shown and the map hidden, so the logo starts off and the
        // map on.
        click(settings.getBinding().logo.switchAttr);
        click(settings.getBinding().map.switchAttr);
        CameraStampBinding stamp = camera().getBinding().stampLayout;
        assertEquals(View.VISIBLE, stamp.imgLogo.getVisibility());
        assertEquals(View.GONE, stamp.mapContainer.getVisibility());
        openSettings();
        // The rebuilt screen shows both switch states as they were stored.
        assertTrue(settings.getBinding().logo.switchAttr.isChecked());
        assertFalse(settings.getBinding().map.switchAttr.isChecked());
        click(settings.getBinding().logo.switchAttr);
        click(settings.getBinding().map.switchAttr);
        stamp = camera().getBinding().stampLayout;
        assertEquals(View.GONE, stamp.imgLogo.getVisibility());
        assertEquals(View.VISIBLE, stamp.mapContainer.getVisibility());
    }

    @Test
    public void theMapRowPicksTheMapTypeTheCameraShowsAndBothSwitchesKeepTheirOwnState() {
        openSettings();
        // Tapping the map row's root opens the picker with itemName "map".
        click(settings.getBinding().map.root);
        ItemFormatSelectionFragment picker = (ItemFormatSelectionFragment) screen(activity);
        assertEquals("map", picker.itemName);
        click(picker.getBinding().rvFormatsList.findViewHolderForAdapterPosition(1).itemView);
        settings = (StampSettingsFragment) screen(activity);
        // Picking a map type leaves the logo off and the map on, so neither switch is changed by
        // the picker.
        assertFalse(settings.getBinding().logo.switchAttr.isChecked());
        assertTrue(settings.getBinding().map.switchAttr.isChecked());
        assertEquals(app.getResources().getStringArray(R.array.map_list)[1], settings.getBinding().map.txtMapType.getText().toString());
        // Entry 1 of map_list reaches the camera's GoogleMap as the hybrid type.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, camera().googleMap.getMapType());
    }

    // ---- helpers ----

    private void openSettings() {
        // setup() takes the activity to resumed; idle then runs posted work before the screen is
        // read.
        activity = Robolectric.buildActivity(StampSettingsActivity.class).setup().get();
        idle();
        settings = (StampSettingsFragment) screen(activity);
    }

    /**
     * Position of the row with this identifier in the adapter's list; throws AssertionError when
     * no row has it.
     */
    private int index(String identifier) {
        List<SettingsModel> rows = settings.getSettingsAdapter().settings;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getIdentifier().equals(identifier)) {
                return i;
            }
        }
        throw new AssertionError("no row " + identifier);
    }

    private SettingsModel row(String identifier) {
        return settings.getSettingsAdapter().settings.get(index(identifier));
    }

    /**
     * Scrolls first so the row is bound; findViewHolderForAdapterPosition gives null for positions
     * without a holder.
     */
    private StampSettingsAdapter.VH holder(String identifier) {
        RecyclerView rv = settings.getBinding().rvSettings;
        rv.scrollToPosition(index(identifier));
        idle();
        return (StampSettingsAdapter.VH) rv.findViewHolderForAdapterPosition(index(identifier));
    }

    /**
     * A new MainActivity on every call, so the camera reads the stored settings as they are now.
     */
    private static CameraFragment camera() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (CameraFragment) screen(main);
    }

    /**
     * Only visible lines, in the order of texts, which the order test compares before and after a
     * drag.
     */
    private List<String> cameraStamp() {
        List<String> lines = new ArrayList<>();
        for (TextView text : camera().getBinding().stampLayout.texts) {
            if (text.getVisibility() == View.VISIBLE) {
                lines.add(text.getText().toString());
            }
        }
        return lines;
    }

    /** The text of the snackbar shown in the settings screen, or null. */
    private String snackbar() {
        // Looks up the Material snackbar_text id in the whole window.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
