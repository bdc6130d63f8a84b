package app.geo;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.View;

import gb.j_2;

import j6.g_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k6.gc_2;

import r6.j1_2;
import r6.m1;

public class FormatUtils implements m3.a_2, j1_2 {

    public static g_2 sharedState;

    public static final FormatUtils INSTANCE = new FormatUtils();

    /**
     * Throws IllegalArgumentException for a radix below 2 or above the range's upper bound; the
     * message always quotes 2..36.
     */
    public static final void checkRadix(int i) {
        jb.a_2 range = new jb.c_2(2, 36);
        if (2 <= i && i <= range.s) {
        } else {
            throw new IllegalArgumentException("radix " + i + " was not in valid range " + new jb.c_2(2, 36));
        }
    }

    public static String formatDegrees(double d, double d2) {
        // Absolute values drop the sign, so no hemisphere letter is shown: -33.5 gives "33.5°".
        String convert1 = Location.convert(Math.abs(d), 0);
        String convert2 = Location.convert(Math.abs(d2), 0);
        return String.format("%s, %s", c9.a_2.b(convert1, "°"), c9.a_2.b(convert2, "°"));
    }

    /**
     * Zero counts as N or E.
     */
    public static String formatDecimalCoords(double d, double d2) {
        return String.format("%s, %s", c9.a_2.b(String.valueOf(d), d < 0.0d ? "S" : "N"), c9.a_2.b(String.valueOf(d2), d2 < 0.0d ? "W" : "E"));
    }

    public static void setViewProperty(a0.a_2 mCustomAttribute, View view, float[] fArr) {
        // The setter name is "set" plus the attribute name, and it is looked up by the parameter
        // type each case passes.
        String strB = android.support.v4.media.b_2.b("set").append(mCustomAttribute.b).toString();
        try {
            switch (u.g_2.b(mCustomAttribute.c)) {
                case 0:
                    view.getClass().getMethod(strB, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf((int) fArr[0])});
                    break;
                case 1:
                    view.getClass().getMethod(strB, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(fArr[0])});
                    break;
                case 2:
                    // Gamma-encodes the linear RGB components and packs them with alpha into an ARGB int.
                    Method method = view.getClass().getMethod(strB, new Class[]{Integer.TYPE});
                    method.invoke(view, new Object[]{Integer.valueOf((clampColor((int) (((float) Math.pow(fArr[0], 0.45454545454545453d)) * 255.0f)) << 16) | (clampColor((int) (fArr[3] * 255.0f)) << 24) | (clampColor((int) (((float) Math.pow(fArr[1], 0.45454545454545453d)) * 255.0f)) << 8) | clampColor((int) (((float) Math.pow(fArr[2], 0.45454545454545453d)) * 255.0f)))});
                    break;
                case 3:
                    Method method2 = view.getClass().getMethod(strB, new Class[]{Drawable.class});
                    // Same gamma packing as the integer case. The exponent is 1/2.2, so 0.5
                    // becomes about 0.7297 and 186 after scaling. Alpha in fArr[3] is scaled
                    // linearly.
                    int iClampColor = (clampColor((int) (((float) Math.pow(fArr[0], 0.45454545454545453d)) * 255.0f)) << 16) | (clampColor((int) (fArr[3] * 255.0f)) << 24) | (clampColor((int) (((float) Math.pow(fArr[1], 0.45454545454545453d)) * 255.0f)) << 8) | clampColor((int) (((float) Math.pow(fArr[2], 0.45454545454545453d)) * 255.0f));
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor(iClampColor);
                    method2.invoke(view, new Object[]{colorDrawable});
                    break;
                case 4:
                    // Propagates to the caller; only the reflection failures below are caught.
                    throw new RuntimeException("unable to interpolate strings " + mCustomAttribute.b);
                case 5:
                    // Values above 0.5 become true.
                    view.getClass().getMethod(strB, new Class[]{Boolean.TYPE}).invoke(view, new Object[]{Boolean.valueOf(fArr[0] > 0.5f)});
                    break;
                case 6:
                    view.getClass().getMethod(strB, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(fArr[0])});
                    break;
            }
        } catch (NoSuchMethodException e) {
            Log.e("CustomSupport", "no method " + strB + " on View \"" + z.a_2.d(view) + '\"');
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            Log.e("CustomSupport", "cannot access method " + strB + " on View \"" + z.a_2.d(view) + '\"');
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            // A failure thrown inside the setter is only printed, not logged or rethrown.
            e3.printStackTrace();
        }
    }

    @Override // r6.j1_2
    public Object zza_3() {
        List list = m1.a;
        return gc_2.s.zza().zza();
    }

    @Override
    public void a(i3.f_2 request, k3.g_2 value) {
    }

    @Override
    public File b(i3.f_2 request) {
        // Always null.
        return null;
    }

    // Clamps i to the range 0..255 without branching.
    public static int clampColor(int i) {
        // Worked values: -5 gives 0, 100 gives 100, 300 gives 255.
        int i2 = (i & (~(i >> 31))) - 255;
        return (i2 & (i2 >> 31)) + 255;
    }

    public static String formatDmsCoords(double d, double d2) {
        StringBuilder sb = new StringBuilder();
        // Location.convert with mode 2 yields "degrees:minutes:seconds", split here into its three
        // parts.
        String[] strArrSplit = Location.convert(Math.abs(d), 2).split(":");
        sb.append(strArrSplit[0]);
        sb.append("°");
        sb.append(strArrSplit[1]);
        sb.append("'");
        sb.append(strArrSplit[2]);
        sb.append("\"");
        // Zero counts as N; the longitude likewise counts as E.
        sb.append(d < 0.0d ? " S" : " N");
        String string = sb.toString();
        sb.append(" ");
        StringBuilder sb2 = new StringBuilder();
        String[] strArrSplit2 = Location.convert(Math.abs(d2), 2).split(":");
        sb2.append(strArrSplit2[0]);
        sb2.append("°");
        sb2.append(strArrSplit2[1]);
        sb2.append("'");
        sb2.append(strArrSplit2[2]);
        sb2.append("\"");
        sb2.append(d2 < 0.0d ? " W" : " E");
        return String.format("%s, %s", new Object[]{string, sb2.toString()});
    }

    public static String formatDmsRounded(double d, double d2) {
        StringBuilder sb = new StringBuilder();
        // Rounds both inputs to six decimals before conversion. The hemisphere letter still comes
        // from the unrounded value.
        String str = String.format("%.6f", Double.valueOf(d));
        String str2 = String.format("%.6f", Double.valueOf(d2));
        double d3 = Double.parseDouble(str);
        double d4 = Double.parseDouble(str2);
        String[] strArrSplit = Location.convert(Math.abs(d3), 2).split(":");
        // Degrees, minutes and seconds are joined with no separators.
        sb.append(strArrSplit[0]);
        sb.append(strArrSplit[1]);
        sb.append(strArrSplit[2]);
        sb.append(d < 0.0d ? "S " : "N ");
        String string = sb.toString();
        sb.append("  ");
        StringBuilder sb2 = new StringBuilder();
        String[] strArrSplit2 = Location.convert(Math.abs(d4), 2).split(":");
        sb2.append(strArrSplit2[0]);
        sb2.append(strArrSplit2[1]);
        sb2.append(strArrSplit2[2]);
        sb2.append(d2 < 0.0d ? "W " : "E ");
        return String.format("%s, %s", new Object[]{string, sb2.toString()});
    }

    // Degrees followed directly by decimal minutes for each coordinate.
    public static String formatDecimalMinutes(double d, double d2) {
        boolean south = d < 0.0d;
        boolean west = d2 < 0.0d;
        if (d < 0.0d) {
            d = -d;
        }
        if (d2 < 0.0d) {
            d2 = -d2;
        }
        // Example: 12.5 gives 12 degrees, 30.0 minutes and fraction "0", so the text is "1230.0N
        // ".
        int i = (int) d;
        float f = (float) (d - i) * 60.0f;
        int i2 = (int) f;
        if (i2 < 0) {
            i2 = -i2;
        }
        // Only the digits after the point of the leftover minute fraction are kept.
        String[] strArrSplit = String.valueOf(f - i2).split("\\.");
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(i2);
        sb.append(".");
        sb.append(strArrSplit[1]);
        sb.append(south ? "S " : "N ");
        String string = sb.toString();
        int i3 = (int) d2;
        float f2 = (float) (d2 - i3) * 60.0f;
        int i4 = (int) f2;
        if (i4 < 0) {
            i4 = -i4;
        }
        String[] strArrSplit2 = String.valueOf(f2 - i4).split("\\.");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(i3);
        sb2.append(i4);
        sb2.append(".");
        sb2.append(strArrSplit2[1]);
        sb2.append(west ? "W " : "E ");
        return String.format("%s, %s", new Object[]{string, sb2.toString()});
    }

    // Converts latitude d and longitude d2 to "zone band easting E, northing N".
    public static String toUtm(double d, double d2) {
        StringBuilder sb = new StringBuilder();
        // Six-degree zones counted from 180°W. Longitude 13.4 gives floor(33.23) = 33.
        int zone = (int) Math.floor((d2 / 6.0d) + 31.0d);
        sb.append(zone);
        // Eight-degree bands from 80°S. Anything below -72 is 'C' and anything from 72 up is 'X'.
        char band = d < -72.0d ? 'C' : d < -64.0d ? 'D' : d < -56.0d ? 'E' : d < -48.0d ? 'F' : d < -40.0d ? 'G' : d < -32.0d ? 'H' : d < -24.0d ? 'J' : d < -16.0d ? 'K' : d < -8.0d ? 'L' : d < 0.0d ? 'M' : d < 8.0d ? 'N' : d < 16.0d ? 'P' : d < 24.0d ? 'Q' : d < 32.0d ? 'R' : d < 40.0d ? 'S' : d < 48.0d ? 'T' : d < 56.0d ? 'U' : d < 64.0d ? 'V' : d < 72.0d ? 'W' : 'X';
        sb.append(band);
        // Offset in radians from the zone's central meridian, zone*6-183 degrees. For zone 33 that
        // is 15°.
        double lonDelta = ((d2 * 3.141592653589793d) / 180.0d) - ((((zone * 6) - 183) * 3.141592653589793d) / 180.0d);
        double latRad = (d * 3.141592653589793d) / 180.0d;
        double cosLat = Math.cos(latRad);
        double sinTerm = Math.sin(lonDelta) * cosLat;
        double ratio = (sinTerm + 1.0d) / (1.0d - sinTerm);
        double cosSquared = Math.pow(Math.cos(latRad), 2.0d);
        double xiSquared = Math.pow(Math.log(ratio) * 0.5d, 2.0d);
        double easting = Math.log(ratio) * 0.5d * 0.9996d * 6.39959362E06 / Math.pow(Math.pow(0.0820944379d, 2.0d) * cosSquared + 1.0d, 0.5d);
        // 500 km false easting.
        int eastingRounded = (int) (Math.round(((Math.pow(0.0820944379d, 2.0d) / 2.0d * xiSquared * cosSquared / 3.0d + 1.0d) * easting + 500000.0d) * 100.0d) * 0.01d);
        sb.append(" ").append(eastingRounded).append(" E").append(", ");
        double twoLatRad = d * 2.0d * 3.141592653589793d / 180.0d;
        double latTerm = Math.sin(twoLatRad) / 2.0d + latRad;
        double seriesTerm = Math.sin(twoLatRad) * cosSquared + latTerm * 3.0d;
        double northingCorrection = (xiSquared * 0.003369748371d * cosSquared + 1.0d) * ((Math.atan(Math.tan(latRad) / Math.cos(lonDelta)) - latRad) * 0.9996d
                * 6.399593625E06 / Math.sqrt(0.006739496742d * cosSquared + 1.0d));
        double northing = (4.258201531e-05d * seriesTerm / 4.0d + (latRad - latTerm * 0.005054622556d)
                - (Math.sin(twoLatRad) * cosSquared * cosSquared + seriesTerm * 5.0d / 4.0d) * 1.674057895e-07d / 3.0d) * 6.3970337875500005E06 + northingCorrection;
        // Southern hemisphere bands get a 10,000 km false northing.
        sb.append((int) (Math.round((band < 'N' ? northing + 1.0E07d : northing) * 100.0d) * 0.01d));
        sb.append(" N");
        return sb.toString();
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Negative sizes come back unchanged and 0 to 2 grow by one. Larger sizes become size/0.75+1,
     * so 3 gives 5 and 12 gives 17. From 2^30 up the result is Integer.MAX_VALUE.
     */
    public static final int growCapacity(int i) {
        if (i >= 0) {
            if (i < 3) {
                i++;
            } else {
                i = i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
            }
        }
        return i;
    }

    public static final Map singletonFirst(LinkedHashMap linkedHashMap) {
        j_2.e("<this>", linkedHashMap);
        // An empty map throws NoSuchElementException. Otherwise the first entry in insertion order
        // is kept.
        Object next = linkedHashMap.entrySet().iterator().next();
        Map mapSingletonMap = Collections.singletonMap(((Map.Entry) next).getKey(), ((Map.Entry) next).getValue());
        j_2.d("with(entries.iterator().…ingletonMap(key, value) }", mapSingletonMap);
        return mapSingletonMap;
    }

    public static byte booleanToByte(Boolean bool) {
        // Null maps to -1, the inverse of byteToBoolean.
        return bool != null ? bool.booleanValue() ? (byte) 1 : (byte) 0 : (byte) -1;
    }

    public static Boolean byteToBoolean(byte b) {
        if (b == 0) {
            return Boolean.FALSE;
        }
        // Any byte other than 0 or 1, including -1, maps back to null.
        if (b != 1) {
            return null;
        }
        return Boolean.TRUE;
    }
}
