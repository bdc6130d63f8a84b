/*
 * Turns a latitude and longitude pair into display text in several notations: signed decimal
 * degrees, degrees with hemisphere letters, degrees-minutes-seconds, a compact rounded form of it,
 * degrees with decimal minutes, and UTM zone, band, easting and northing. Each static method takes
 * latitude first and longitude second, formats the two halves separately and joins them with ", ".
 * The degree forms rely on Android's Location.convert, while the decimal-minutes and UTM forms
 * compute their parts by hand, and no state is shared between calls.
 */
package app.geo;

import android.location.Location;

import java.util.Locale;






public class FormatUtils {


    /**
     * Shared instance; every method here is static, so the formatting works without it.
     */
    public static final FormatUtils INSTANCE = new FormatUtils();


    public static String formatDegrees(double d, double d2) {
        // The sign tells the hemisphere, as no letter is shown: -33.5 gives "-33.5°".
        String convert1 = Location.convert(d, 0);
        String convert2 = Location.convert(d2, 0);
        // Location.convert with format 0 gives decimal degrees only, so the degree sign is added
        // here.
        return String.format("%s, %s", convert1 + "°", convert2 + "°");
    }

    public static String formatDecimalCoords(double d, double d2) {
        // Hemisphere letters replace the sign: -33.5, 151.25 gives "33.5S, 151.25E"; zero counts
        // as north or east.
        return String.format("%s, %s", String.valueOf(Math.abs(d)) + (d < 0.0d ? "S" : "N"), String.valueOf(Math.abs(d2)) + (d2 < 0.0d ? "W" : "E"));
    }






    public static String formatDmsCoords(double d, double d2) {
        StringBuilder sb = new StringBuilder();
        // Format 2 yields "degrees:minutes:seconds" for the absolute value, so the split gives
        // three parts and the sign is shown only by the letter appended below.
        String[] strArrSplit = Location.convert(Math.abs(d), 2).split(":");
        sb.append(strArrSplit[0]);
        sb.append("°");
        sb.append(strArrSplit[1]);
        sb.append("'");
        sb.append(strArrSplit[2]);
        sb.append("\"");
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
        // Both values are rounded to six decimals by formatting and reparsing, and only these
        // rounded copies are converted; the hemisphere letters still test the originals d and d2.
        String str = String.format("%.6f", Double.valueOf(d));
        String str2 = String.format("%.6f", Double.valueOf(d2));
        double d3 = Double.parseDouble(str);
        double d4 = Double.parseDouble(str2);
        String[] strArrSplit = Location.convert(Math.abs(d3), 2).split(":");
        sb.append(strArrSplit[0]);
        // Minutes are zero-padded to two digits and no separators are added, so degrees, minutes
        // and seconds run together, e.g. 10.5 begins "1030".
        sb.append(String.format(Locale.US, "%02d", Integer.parseInt(strArrSplit[1])));
        sb.append(strArrSplit[2]);
        sb.append(d < 0.0d ? "S " : "N ");
        String string = sb.toString();
        sb.append("  ");
        StringBuilder sb2 = new StringBuilder();
        String[] strArrSplit2 = Location.convert(Math.abs(d4), 2).split(":");
        sb2.append(strArrSplit2[0]);
        sb2.append(String.format(Locale.US, "%02d", Integer.parseInt(strArrSplit2[1])));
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
        // Example: 12.5 gives 12 degrees, 30 minutes and fraction "0000", so the text is
        // "1230.0000N ".
        int i = (int) d;
        float f = (float) (d - i) * 60.0f;
        int i2 = (int) f;
        if (i2 < 0) {
            i2 = -i2;
        }
        // Locale.US fixes '.' as the decimal point so the split works; only the four digits after
        // it are kept, since the whole minutes are already in i2.
        String[] strArrSplit = String.format(Locale.US, "%.4f", f - i2).split("\\.");
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        // Degrees are not padded but minutes are, so 5.25 gives 5, 15 and fraction "0000", i.e.
        // "515.0000N ".
        sb.append(String.format(Locale.US, "%02d", i2));
        sb.append(".");
        sb.append(strArrSplit[1]);
        sb.append(south ? "S " : "N ");
        String string = sb.toString();
        // Same steps for longitude with the west flag: -0.25 gives 0, 15 and "0000", so "015.0000W
        // ".
        int i3 = (int) d2;
        float f2 = (float) (d2 - i3) * 60.0f;
        int i4 = (int) f2;
        if (i4 < 0) {
            i4 = -i4;
        }
        String[] strArrSplit2 = String.format(Locale.US, "%.4f", f2 - i4).split("\\.");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(i3);
        sb2.append(String.format(Locale.US, "%02d", i4));
        sb2.append(".");
        sb2.append(strArrSplit2[1]);
        sb2.append(west ? "W " : "E ");
        return String.format("%s, %s", new Object[]{string, sb2.toString()});
    }

    // Converts latitude d and longitude d2 to "zone band easting E, northing N".
    public static String toUtm(double d, double d2) {
        StringBuilder sb = new StringBuilder();
        // Zones are 6 degrees wide, with zone 31 starting at longitude 0: 151.2 gives floor(25.2 +
        // 31) = 56.
        int zone = (int) Math.floor((d2 / 6.0d) + 31.0d);
        sb.append(zone);
        char band = d < -72.0d ? 'C' : d < -64.0d ? 'D' : d < -56.0d ? 'E' : d < -48.0d ? 'F' : d < -40.0d ? 'G' : d < -32.0d ? 'H' : d < -24.0d ? 'J' : d < -16.0d ? 'K' : d < -8.0d ? 'L' : d < 0.0d ? 'M' : d < 8.0d ? 'N' : d < 16.0d ? 'P' : d < 24.0d ? 'Q' : d < 32.0d ? 'R' : d < 40.0d ? 'S' : d < 48.0d ? 'T' : d < 56.0d ? 'U' : d < 64.0d ? 'V' : d < 72.0d ? 'W' : 'X';
        sb.append(band);
        // Offset from the zone's central meridian, zone*6-183 degrees, in radians: zone 56 is
        // centred on 153, so 151.2 gives -1.8 degrees.
        double lonDelta = ((d2 * 3.141592653589793d) / 180.0d) - ((((zone * 6) - 183) * 3.141592653589793d) / 180.0d);
        double latRad = (d * 3.141592653589793d) / 180.0d;
        double cosLat = Math.cos(latRad);
        double sinTerm = Math.sin(lonDelta) * cosLat;
        double ratio = (sinTerm + 1.0d) / (1.0d - sinTerm);
        double cosSquared = Math.pow(Math.cos(latRad), 2.0d);
        // 0.5 * ln(ratio) is the inverse hyperbolic tangent of sinTerm, the base of the easting;
        // its square feeds the corrections of both easting and northing.
        double xiSquared = Math.pow(Math.log(ratio) * 0.5d, 2.0d);
        double easting = Math.log(ratio) * 0.5d * 0.9996d * 6.39959362E06 / Math.pow(Math.pow(0.0820944379d, 2.0d) * cosSquared + 1.0d, 0.5d);
        // 500 km false easting.
        int eastingRounded = (int) (Math.round(((Math.pow(0.0820944379d, 2.0d) / 2.0d * xiSquared * cosSquared / 3.0d + 1.0d) * easting + 500000.0d) * 100.0d) * 0.01d);
        // The int cast drops the hundredths kept by the rounding above, so the easting prints in
        // whole metres.
        sb.append(" ").append(eastingRounded).append(" E").append(", ");
        double twoLatRad = d * 2.0d * 3.141592653589793d / 180.0d;
        double latTerm = Math.sin(twoLatRad) / 2.0d + latRad;
        double seriesTerm = Math.sin(twoLatRad) * cosSquared + latTerm * 3.0d;
        // atan(tan(lat)/cos(lonDelta)) - lat is zero on the central meridian and grows with the
        // offset from it.
        double northingCorrection = (xiSquared * 0.003369748371d * cosSquared + 1.0d) * ((Math.atan(Math.tan(latRad) / Math.cos(lonDelta)) - latRad) * 0.9996d
                * 6.399593625E06 / Math.sqrt(0.006739496742d * cosSquared + 1.0d));
        // The series depends only on latitude; northingCorrection adds the part due to lonDelta.
        double northing = (4.258201531e-05d * seriesTerm / 4.0d + (latRad - latTerm * 0.005054622556d)
                - (Math.sin(twoLatRad) * cosSquared * cosSquared + seriesTerm * 5.0d / 4.0d) * 1.674057895e-07d / 3.0d) * 6.3970337875500005E06 + northingCorrection;
        // Southern hemisphere bands get a 10,000 km false northing.
        sb.append((int) (Math.round((band < 'N' ? northing + 1.0E07d : northing) * 100.0d) * 0.01d));
        sb.append(" N");
        return sb.toString();
    }



}
