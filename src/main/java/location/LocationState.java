package location;

/**
 * The current altitude text, as the last location update stored it ("123.45", "-"); null before
 * the first update.
 */
public final class LocationState {
    public static String altitude;
}
