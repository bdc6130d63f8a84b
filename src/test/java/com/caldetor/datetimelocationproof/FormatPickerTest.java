/*
 * Walks the stamp settings screen into the format picker of one row, taps a choice, and checks
 * that the picked position is stored and shows on the camera stamp. openPicker finds a row by
 * identifier in the fragment's settingsList and taps it; pick taps a choice and checks that the
 * picker returned to the settings screen. The StampScreens helpers launch the activities and find
 * text on the stamp. The lat/long and altitude pickers open only when a static address and
 * altitude are present; the tests set these, and the @After method resets them.
 */
package com.caldetor.datetimelocationproof;

import static com.caldetor.datetimelocationproof.StampScreens.camera;
import static com.caldetor.datetimelocationproof.StampScreens.findText;
import static com.caldetor.datetimelocationproof.StampScreens.launch;
import static com.caldetor.datetimelocationproof.StampScreens.prefs;
import static com.caldetor.datetimelocationproof.StampScreens.row;
import static com.caldetor.datetimelocationproof.StampScreens.screen;
import static com.caldetor.datetimelocationproof.StampScreens.stampLine;
import static com.caldetor.datetimelocationproof.StampScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.ui.activities.StampSettingsActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.ItemFormatSelectionFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;
import com.google.android.gms.maps.GoogleMap;

import helpers.BaseFragment;
import location.LocationState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The format picker of the stamp settings rows, and the stamp showing the picked format. */
@RunWith(RobolectricTestRunner.class)
public class FormatPickerTest {

    @After
    public void forgetTheFix() {
        // The address and altitude are static and outlive a test; resetting them puts the next
        // test back in the no-fix state that coordinateAndAltitudeFormatsWaitForAFix expects.
        BaseFragment.lastAddress = "-";
        LocationState.altitude = null;
    }

    /** Opens the picker of a stamp settings row and returns its list of choices. */
    private static RecyclerView openPicker(StampSettingsActivity settings, String identifier) {
        StampSettingsFragment fragment = (StampSettingsFragment) screen(settings);
        for (int i = 0; i < fragment.settingsList.size(); i++) {
            if (fragment.settingsList.get(i).getIdentifier().equals(identifier)) {
                tap(row(fragment.getBinding().rvSettings, i));
                return ((ItemFormatSelectionFragment) screen(settings)).getBinding().rvFormatsList;
            }
        }
        throw new AssertionError("no row " + identifier);
    }

    /** Picks a choice; the picker goes back to the settings. Returns the picked choice's text. */
    private static String pick(StampSettingsActivity settings, RecyclerView choices, int position) {
        View choice = row(choices, position);
        // The text is read before the tap, because the tap leaves the picker.
        String text = ((TextView) choice.findViewById(R.id.titleAttr)).getText().toString();
        tap(choice);
        assertTrue(screen(settings) instanceof StampSettingsFragment);
        return text;
    }

    @Test
    public void pickedDateCoordinateAndAltitudeFormatsShowOnTheStamp() {
        // What a fix and the geocoder leave behind: an address and an altitude.
        BaseFragment.lastAddress = "5 Main St";
        // The altitude is given both in preferences and in LocationState.
        prefs().putString("altitude_val", "120.50");
        LocationState.altitude = "120.50";
        StampSettingsActivity settings = launch(StampSettingsActivity.class);

        // Picks date format 3, the seventh coordinate style and the second altitude unit.
        pick(settings, openPicker(settings, "date"), 3);
        String coordinates = pick(settings, openPicker(settings, "latlong"), 6);
        RecyclerView units = openPicker(settings, "altitude");
        // Before Feet is picked, the metres row shows the stored altitude as 120.50 m.
        assertTrue(((TextView) row(units, 0).findViewById(R.id.valueAttr)).getText().toString().endsWith("120.50 m"));
        assertEquals("Feet", pick(settings, units, 1));

        // Each pick is stored as its list position under the row's key.
        assertEquals(3, prefs().getInt(0, "date_value_position"));
        assertEquals(6, prefs().getInt(0, "latlong_value_position"));
        assertEquals(1, prefs().getInt(0, "altitude_value_position"));
        CameraFragment camera = camera();
        // In format 3 the stamp's date line is year-month-day followed by a 24-hour time.
        assertTrue(stampLine(camera, "20").getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The picked coordinate text must not be the zero pair, and that same text must appear on
        // the stamp.
        assertNotEquals("0.0, 0.0", coordinates);
        assertNotNull(findText(camera.getBinding().stampLayout.rootView, coordinates));
        // 120.50 m divided by 0.3048 m per foot gives 395.34 ft.
        assertTrue(stampLine(camera, "Altitude").getText().toString().endsWith("395.34 ft"));
    }

    @Test
    public void pickedMapTypeIsTheStampMapType() {
        StampSettingsActivity settings = launch(StampSettingsActivity.class);
        tap(((StampSettingsFragment) screen(settings)).getBinding().map.root);
        RecyclerView types = ((ItemFormatSelectionFragment) screen(settings)).getBinding().rvFormatsList;
        // Before the pick, row 3 carries the selection mark, matching the default of 3 read for
        // map_position below.
        assertEquals(View.VISIBLE, row(types, 3).findViewById(R.id.imgSelect).getVisibility());
        View hybrid = row(types, 1);
        assertEquals("Hybrid", ((TextView) hybrid.findViewById(R.id.txtMapType)).getText().toString());
        tap(hybrid);

        assertEquals(1, prefs().getInt(3, "map_position"));
        assertEquals("Hybrid", ((StampSettingsFragment) screen(settings)).getBinding().map.txtMapType.getText().toString());
        // The camera fragment's map takes the stored type.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, camera().googleMap.getMapType());
    }

    @Test
    public void coordinateAndAltitudeFormatsWaitForAFix() {
        StampSettingsActivity settings = launch(StampSettingsActivity.class);
        StampSettingsFragment fragment = (StampSettingsFragment) screen(settings);
        // No address or altitude is set here, so tapping either row keeps the settings screen and
        // shows the enable-internet message instead of opening a picker.
        for (String identifier : new String[]{"latlong", "altitude"}) {
            int index = 0;
            // This loop has no bound; an identifier missing from settingsList ends in an
            // IndexOutOfBoundsException.
            while (!fragment.settingsList.get(index).getIdentifier().equals(identifier)) {
                index++;
            }
            tap(row(fragment.getBinding().rvSettings, index));
            assertTrue(screen(settings) instanceof StampSettingsFragment);
            assertNotNull(findText(settings.getWindow().getDecorView(), settings.getString(R.string.text_enable_internet)));
        }
    }
}
