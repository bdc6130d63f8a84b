package app.image;

public final class GpsFormatter {
    /**
     * The buffer is shared by all calls, so the method is synchronized to keep callers from
     * interleaving.
     */
    public static final StringBuilder buffer = new StringBuilder(20);

    // Formats a coordinate as the EXIF rational "degrees/1,minutes/1,milliseconds/1000"
    public static synchronized String toExifRational(double d) {
        int i;
        // The sign is dropped, so the hemisphere must be written separately. For example, 12.5
        // gives "12/1,30/1,0/1000".
        double abs = Math.abs(d);
        int i2 = (int) abs;
        double d2 = abs * 60.0d;
        int i3 = (int) (d2 - (i2 * 60));
        double d3 = ((d2 - (i2 * 60)) * 60.0d) - (i3 * 60);
        StringBuilder sb = buffer;
        sb.setLength(0);
        sb.append(i2);
        sb.append("/1,");
        sb.append(i3);
        sb.append("/1,");
        i = (int) (d3 * 1000.0d);
        sb.append(i);
        sb.append("/1000");
        return sb.toString();
    }
}
