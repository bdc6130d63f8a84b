package enums;

/**
 * The stamp's two-valued position (logo: start or end side; stamp: top or bottom), passed around as
 * the ints 1 and 2. The preferences "logoPosition" and "stampPosition" keep its ordinal (0 or 1).
 */
public final class PositionUtils {
    private PositionUtils() {
    }

    /** The positions 1 to count, in order. */
    public static int[] values(int count) {
        int[] positions = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = i + 1;
        }
        return positions;
    }

    /** 0 for the start side or top, 1 for the end side or bottom. */
    public static int ordinal(int position) {
        return position - 1;
    }

    /** The same as ordinal. */
    public static int direction(int position) {
        return ordinal(position);
    }

    /** The position whose ordinal this is, or 2 (end side, bottom) when none matches. */
    public static int fromOrdinal(int ordinal) {
        for (int position : values(2)) {
            if (ordinal(position) == ordinal) {
                return position;
            }
        }
        return 2;
    }
}
