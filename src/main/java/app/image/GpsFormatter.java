/*
 * Builds EXIF-style coordinate strings in one shared StringBuilder, so the method is synchronized
 * to keep concurrent calls from mixing their text.
 */
package app.image;

public final class GpsFormatter {
    public static final StringBuilder buffer = new StringBuilder(20);

    // Formats a coordinate as the EXIF rational "degrees/1,minutes/1,milliseconds/1000"
    public static synchronized String toExifRational(double coordinate) {
        // The sign is dropped and seconds are cut to whole milliseconds: 12.5 gives 12 degrees, 30
        // minutes and 0 seconds, so "12/1,30/1,0/1000", and -12.5 gives the same string.
        int millis;
        double abs = Math.abs(coordinate);
        int degrees = (int) abs;
        double totalMinutes = abs * 60.0d;
        int minutes = (int) (totalMinutes - (degrees * 60));
        double seconds = ((totalMinutes - (degrees * 60)) * 60.0d) - (minutes * 60);
        StringBuilder sb = buffer;
        sb.setLength(0);
        sb.append(degrees);
        sb.append("/1,");
        sb.append(minutes);
        sb.append("/1,");
        millis = (int) (seconds * 1000.0d);
        sb.append(millis);
        sb.append("/1000");
        return sb.toString();
    }
}
