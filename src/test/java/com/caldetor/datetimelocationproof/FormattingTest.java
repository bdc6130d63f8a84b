/*
 * Calls the coordinate, date and altitude formatters directly with fixed inputs and compares the
 * exact strings. The date test sets the static BaseFragment calendar and date. The date and
 * altitude tests also write position preferences, which change the format that getCurrentDateText
 * and getAltitudeText use.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;

import app.geo.FormatUtils;

import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import helpers.BaseFragment;

import java.util.Calendar;

import location.LocationState;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coordinate styles of the stamp and the file name. */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    @Test
    public void coordinateStylesKeepTheHemisphere() {
        // Plain degrees keep the minus sign; the other styles turn it into S or W.
        assertEquals("-33.5°, -70.6°", FormatUtils.formatDegrees(-33.5, -70.6));
        assertEquals("40.7128N, 74.006W", FormatUtils.formatDecimalCoords(40.7128, -74.006));
        // Degree-minutes: 12.05 is 12° plus 0.05 × 60 = 3 minutes, giving 1203.0000N; 40.7128 is
        // 40° plus 42.768 minutes, giving 4042.7680W.
        assertEquals("1203.0000N , 4042.7680W ", FormatUtils.formatDecimalMinutes(12.05, -40.7128));
        assertEquals("40°30'0\" S, 73°15'0\" E", FormatUtils.formatDmsCoords(-40.5, 73.25));
        // The rounded DMS style joins degrees, minutes and seconds with no separator: 40.5 is
        // 40°30'0", giving 40300, and 12.05 is 12°3'0", giving 12030.
        assertEquals("40300N , 73150W ", FormatUtils.formatDmsRounded(40.5, -73.25));
        assertEquals("12030N , 1030W ", FormatUtils.formatDmsRounded(12.05, -1.05));
        assertEquals("33U 391776 E, 5820073 N", FormatUtils.toUtm(52.520008, 13.404954));
        assertEquals("23K 687394 E, 7465634 N", FormatUtils.toUtm(-22.9068, -43.1729));
        assertEquals("-33.5, -70.6", ProofUtilsKt.formatCoordinates(new com.google.android.gms.maps.model.LatLng(-33.5, -70.6), 0));
    }

    @Test
    public void datesCarryTheOrdinalDayAndUpperCaseMarkers() {
        // Online, formatDate reads the network-time clock (date) first.
        BaseFragment.calendar.set(2024, Calendar.MARCH, 21, 15, 4, 5);
        BaseFragment.date = BaseFragment.calendar.getTime();
        // 15:04 in 12-hour form is 03:04 PM, and the th in the pattern becomes the day's ordinal
        // suffix: 21st, 12th, 02nd.
        assertEquals("21st Mar 2024 03:04:05 PM", ProofUtilsKt.formatDate("ddth MMM yyyy hh:mm:ss a"));
        BaseFragment.calendar.set(Calendar.DAY_OF_MONTH, 12);
        BaseFragment.date = BaseFragment.calendar.getTime();
        assertEquals("12th", ProofUtilsKt.formatDate("ddth"));
        BaseFragment.calendar.set(Calendar.DAY_OF_MONTH, 2);
        BaseFragment.date = BaseFragment.calendar.getTime();
        assertEquals("02nd", ProofUtilsKt.formatDate("ddth"));
        // Position 3 selects the year-month-day format with a 24-hour time, and the day is still
        // the 2 set above.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putInt(3, "date_value_position");
        assertEquals("2024-03-02 15:04:05", ProofUtilsKt.getCurrentDateText(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void altitudeIsShownInTheChosenUnitAndDashWhenUnknown() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        LocationState.altitude = null;
        // An unknown altitude shows as a dash.
        assertEquals("-", ProofUtilsKt.getAltitudeText(context));
        LocationState.altitude = "1000";
        // 1000 m shows with a thousands separator; divided by 0.3048 it is 3,280.84 ft.
        assertEquals("1,000.00 m", ProofUtilsKt.getAltitudeTextForUnit(context, 0));
        assertEquals("3,280.84 ft", ProofUtilsKt.getAltitudeTextForUnit(context, 1));
        // A comma used as the decimal separator is read as a point, so -12,5 is -12.5 m.
        LocationState.altitude = "-12,5";
        assertEquals("-12.50 m", ProofUtilsKt.getAltitudeTextForUnit(context, 0));
        // With unit position 1 stored, getAltitudeText uses feet: -12.5 / 0.3048 = -41.01.
        PreferenceHelper.getInstance(context).putInt(1, "altitude_value_position");
        assertEquals("-41.01 ft", ProofUtilsKt.getAltitudeText(context));
        // toHexRgb drops the alpha byte; toHexArgb keeps all eight digits.
        assertEquals("#112233", ProofUtilsKt.toHexRgb(0xFF112233));
        assertEquals("#FFFFFFFF", ProofUtilsKt.toHexArgb(-1L));
    }
}
