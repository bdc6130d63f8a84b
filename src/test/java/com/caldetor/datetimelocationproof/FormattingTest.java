package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;

import app.geo.FormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coordinate styles of the stamp and the file name. */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    @Test
    public void coordinateStylesKeepTheHemisphere() {
        assertEquals("-33.5°, -70.6°", FormatUtils.formatDegrees(-33.5, -70.6));
        assertEquals("40.7128N, -74.006W", FormatUtils.formatDecimalCoords(40.7128, -74.006));
        assertEquals("1203.0000N , 4042.7680W ", FormatUtils.formatDecimalMinutes(12.05, -40.7128));
        assertEquals("40°30'0\" S, 73°15'0\" E", FormatUtils.formatDmsCoords(-40.5, 73.25));
        assertEquals("40300N , 73150W ", FormatUtils.formatDmsRounded(40.5, -73.25));
        assertEquals("33U 391776 E, 5820073 N", FormatUtils.toUtm(52.520008, 13.404954));
        assertEquals("23K 687394 E, 7465634 N", FormatUtils.toUtm(-22.9068, -43.1729));
    }
}
