/*
 * Static helpers that produce display text. They load fonts from the assets fonts folder, show
 * altitude from LocationState in metres or feet, and format the current date from the BaseFragment
 * calendar in a user-chosen pattern. They also build colour hex strings, format coordinates in one
 * of several styles, read the app version and set the app locale. The altitude and date helpers
 * read shared state, LocationState.altitude and the BaseFragment calendar, and take their choices
 * from the preferences altitude_value_position and date_value_position. setAppLocale changes
 * Locale.getDefault(), which the date and number formats here then use.
 */
package com.caldetor.datetimelocationproof.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import helpers.BaseFragment;
import app.geo.FormatUtils;
import app.image.AdGate;

import com.google.android.gms.maps.model.LatLng;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.FontsData;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import location.LocationState;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

public final class ProofUtilsKt {

    /**
     * Lists the assets fonts folder and turns each file into a FontsData of its file name and
     * Typeface. Any exception, whether from listing or from loading one font, is swallowed and
     * ends the scan, so the caller gets the fonts loaded before it, possibly none.
     */
    public static final ArrayList loadFonts(Context context) {

        ArrayList arrayList = new ArrayList();

        try {
            String[] list = context.getAssets().list("fonts");
            Intrinsics.checkNotNull(list);
            int length = list.length;
            int i = 0;
            while (true) {
                if (!(i < length))
                    break;
                // The index is advanced before use, so list[i - 1] walks 0 to length - 1.
                i++;
                try {
                    String font = list[i - 1];
                    Intrinsics.checkNotNullExpressionValue(font, "font");
                    Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(ctx.assets, \"fonts/$font\")");
                    arrayList.add(new FontsData(font, createFromAsset));
                } catch (ArrayIndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    throw new NoSuchElementException(message);
                }
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }


    /**
     * Throws when LocationState.altitude was never set. Commas become dots so a decimal-comma
     * value parses, e.g. "12,5 m" becomes "12.5 m".
     */
    public static final String getAltitude() {
        String altitude = LocationState.altitude;
        if (altitude == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ALTITUDE");
            throw null;
        }
        return StringsKt.replace(altitude, ",", ".", false);
    }

    /**
     * An empty or "-" altitude gives "-". Otherwise the unit text is stripped, the number is
     * parsed as metres and formatted in the unit chosen by altitude_value_position, where 0 means
     * metres and anything else feet. Any failure, such as an unset altitude or an unparseable
     * number, is logged and yields "-".
     */
    public static final String getAltitudeText(Context context) {
        String altitudeText;
        try {
            if (getAltitude().length() > 0 && !Intrinsics.areEqual(getAltitude(), "-")) {
                String value = StringsKt.replace(StringsKt.replace(getAltitude(), " m", "", false), " ft", "", false);
                PreferenceHelper.PreferenceHelperFactory companion = PreferenceHelper.factory;
                if (companion.getInstance(context).getInt(0, "altitude_value_position") == 0) {
                    StringBuilder builder = new StringBuilder();
                    // The pattern gives positives a plus sign, grouping and two decimals;
                    // negatives keep the same digits with a minus, e.g. -12.5 gives -12.50 m.
                    builder.append(new DecimalFormat("+#,##0.00;-#").format(Double.parseDouble(value)));
                    builder.append(" m");
                    altitudeText = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    // The metre value is scaled by 3.28084, e.g. 100 m gives +328.08 ft.
                    builder.append(new DecimalFormat("+#,##0.00;-#").format(Double.parseDouble(value) * 3.28084));
                    builder.append(" ft");
                    altitudeText = builder.toString();
                }

                // A leading plus is removed by taking the text after it, e.g. +1,234.50 m in an
                // English locale becomes 1,234.50 m; negatives come back unchanged.
                return altitudeText.startsWith("+") ? (String) StringsKt.split(altitudeText, new String[]{"+"}, false, 0).get(1) : altitudeText;
            }

            return "-";
        } catch (Exception e) {
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("getAltitudeText: ");
            errorBuilder.append(e.getMessage());
            Log.e("TAG", errorBuilder.toString());
            return "-";
        }
    }

    /**
     * Works like getAltitudeText, but the unit comes from i (0 for metres, anything else for feet)
     * instead of from preferences.
     */
    public static final String getAltitudeTextForUnit(Context context, int i) {
        String altitudeText;
        try {
            if (getAltitude().length() > 0 && !Intrinsics.areEqual(getAltitude(), "-")) {
                String value = StringsKt.replace(StringsKt.replace(getAltitude(), " m", "", false), " ft", "", false);
                if (i == 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(new DecimalFormat("+#,##0.00;-#").format(Double.parseDouble(value)));
                    builder.append(" m");
                    altitudeText = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(new DecimalFormat("+#,##0.00;-#").format(Double.parseDouble(value) * 3.28084));
                    builder.append(" ft");
                    altitudeText = builder.toString();
                }

                return altitudeText.startsWith("+") ? (String) StringsKt.split(altitudeText, new String[]{"+"}, false, 0).get(1) : altitudeText;
            }

            return "-";
        } catch (Exception e) {
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("getAltitudeText: ");
            errorBuilder.append(e.getMessage());
            Log.e("TAG", errorBuilder.toString());
            return "-";
        }
    }

    /**
     * Picks the pattern at index date_value_position in datetime_format_array, defaulting to
     * default_date_pos parsed as an int. An index outside the array throws, since nothing here
     * catches it.
     */
    public static final String getCurrentDateText(Context context) {
        ArrayList arrayList = new ArrayList();
        String[] stringArray = context.getResources().getStringArray(R.array.datetime_format_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "ctx.resources.getStringA\u2026ay.datetime_format_array)");
        java.util.Collections.addAll(arrayList, stringArray);

        ArrayList arrayList2 = new ArrayList(arrayList);

        PreferenceHelper helper = PreferenceHelper.factory.getInstance(context);
        String defaultPosition = context.getString(R.string.default_date_pos);
        Intrinsics.checkNotNullExpressionValue(defaultPosition, "ctx.getString(R.string.default_date_pos)");
        int i = helper.getInt(Integer.parseInt(defaultPosition), "date_value_position");

        Object obj = arrayList2.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getDateTimeList(ctx)[Sha\u2026fault_date_pos).toInt())]");

        return formatDate((String) obj);
    }


    /**
     * Formats BaseFragment.calendar, first setting it to BaseFragment.date when AdGate.isEnabled()
     * is true and otherwise using whatever time it already holds. A pattern containing ddth is
     * split on th: the part before is formatted as the day and given an ordinal suffix, and the
     * part after is formatted and appended. Finally every lowercase am or pm becomes uppercase.
     */
    public static final String formatDate(String pattern) {
        String format;
        Intrinsics.checkNotNullParameter(pattern, "format");

        if (AdGate.isEnabled())
            BaseFragment.calendar.setTimeInMillis(BaseFragment.date.getTime());
        if (pattern.contains("ddth")) {
            if (AdGate.isEnabled())
                BaseFragment.calendar.setTimeInMillis(BaseFragment.date.getTime());

            String[] strArr = (String[]) new kotlin.text.Regex("th").split(pattern, 0).toArray(new String[0]);
            String dayText = new SimpleDateFormat(strArr[0], Locale.getDefault()).format(BaseFragment.calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dayText, "df1.format(cal.time)");
            // The suffix depends on the last two characters, so the day part must format to at
            // least two characters, as dd does.
            char charAt = dayText.charAt(dayText.length() - 1);
            char charAt2 = dayText.charAt(dayText.length() - 2);
            // Ordinal suffix for the day of month
            String suffix = "th";
            // For example, 01, 21 and 31 give st; 02 and 22 give nd; 03 and 23 give rd; 11, 12, 13
            // and every other day give th.
            if (charAt == '1' && (charAt2 == '0' || charAt2 == '2' || charAt2 == '3'))
                suffix = "st";
            else if (charAt == '2' && (charAt2 == '0' || charAt2 == '2'))
                suffix = "nd";
            else if (charAt == '3' && (charAt2 == '0' || charAt2 == '2'))
                suffix = "rd";
            StringBuilder dayBuilder = new StringBuilder();
            dayBuilder.append(dayText);
            dayBuilder.append(suffix);
            dayText = dayBuilder.toString();
            // For example, ddth MMMM yyyy on day 22 gives 22nd followed by the formatted " MMMM
            // yyyy".
            DateFormat simpleDateFormat = new SimpleDateFormat(strArr[1], Locale.getDefault());
            StringBuilder resultBuilder = new StringBuilder();
            resultBuilder.append(dayText);
            resultBuilder.append(simpleDateFormat.format(BaseFragment.calendar.getTime()));
            format = resultBuilder.toString();
        } else {
            format = new SimpleDateFormat(pattern, Locale.getDefault()).format(BaseFragment.calendar.getTime());
        }
        Intrinsics.checkNotNullExpressionValue(format, "result");

        // This is a plain text replace, so any am or pm inside the formatted text is uppercased
        // too.
        return StringsKt.replace(StringsKt.replace(format, "am", "AM", false), "pm", "PM", false);
    }

    public static final ArrayList getFonts(Context context) {
        return loadFonts(context);
    }

    /** The colour's text as ColorModel keeps it: "#RRGGBB". */
    public static final String colorName(int color) {
        return toHexRgb(color);
    }

    /** The colour as "#RRGGBB", for Color.parseColor. */
    public static final String toHexString(int color) {
        return toHexRgb(color);
    }

    /**
     * Keeps the low 32 bits and prints eight uppercase digits, e.g. 0xFF336699L gives #FF336699
     * and -1L gives #FFFFFFFF.
     */
    public static final String toHexArgb(long color) {
        String format = String.format("#%08X", Arrays.copyOf(new Object[]{Long.valueOf(color & 0xFFFFFFFFL)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Masking to 24 bits drops alpha, e.g. 0xFF336699 gives #336699, and 0x80336699 gives the
     * same.
     */
    public static final String toHexRgb(int i) {
        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 0xFFFFFF)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * The LatLng is written as "lat lng" and parsed back into two doubles. Styles 1 to 6 each go
     * to a FormatUtils formatter, and any other value gives "lat, lng" in plain decimals, e.g.
     * 12.5, -3.25.
     */
    public static final String formatCoordinates(LatLng latLng, int i) {
        String coordinates = latLng.latitude + " " + latLng.longitude;
        double latitude = Double.parseDouble((String) StringsKt.split(coordinates, new String[]{" "}, false, 0).get(0));
        double longitude = Double.parseDouble((String) StringsKt.split(coordinates, new String[]{" "}, false, 0).get(1));
        switch (i) {
            case 1:
                String degrees = FormatUtils.formatDegrees(latitude, longitude);
                Intrinsics.checkNotNullExpressionValue(degrees, "getConvertedDD(lat, lng)");

                return degrees;


            case 2:
                String decimalCoords = FormatUtils.formatDecimalCoords(latitude, longitude);
                Intrinsics.checkNotNullExpressionValue(decimalCoords, "getConvertedDDMicro(lat, lng)");

                return decimalCoords;
            case 3:
                String decimalMinutes = FormatUtils.formatDecimalMinutes(latitude, longitude);
                Intrinsics.checkNotNullExpressionValue(decimalMinutes, "getConvertedDecMins(lat, lng)");

                return decimalMinutes;
            case 4:
                String dmsCoords = FormatUtils.formatDmsCoords(latitude, longitude);
                Intrinsics.checkNotNullExpressionValue(dmsCoords, "getConvertedDMS(lat, lng)");

                return dmsCoords;
            case 5:
                String dmsRounded = FormatUtils.formatDmsRounded(latitude, longitude);
                Intrinsics.checkNotNullExpressionValue(dmsRounded, "getConvertedDecMinSec(lat, lng)");

                return dmsRounded;
            case 6:
                String utm = FormatUtils.toUtm(latitude, longitude);
                Intrinsics.checkNotNullExpressionValue(utm, "getConvertedUTM(lat, lng)");

                return utm;
            default:
                return latitude + ", " + longitude;
        }
    }

    /**
     * Returns the installed versionName. Any failure, including the checked NameNotFoundException
     * or a null versionName, is rethrown unchanged through sneakyThrow, so callers need no throws
     * clause.
     */
    public static final String getAppVersion(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "context.packageManager.g\u2026o(context.packageName, 0)");
            String versionName = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "pInfo.versionName");
            return versionName;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * languageTag goes to the Locale language constructor, e.g. "fr". Both the process default
     * locale and this activity's resources configuration change, so later date and number formats
     * and this activity's resource lookups use it.
     */
    public static final void setAppLocale(AppCompatActivity activity, String languageTag) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Locale locale = new Locale(languageTag);
        Locale.setDefault(locale);

        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
