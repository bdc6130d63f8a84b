/*
 * Parses a run of decimal digits inside a string without taking a substring first, and tests for a
 * given character at a position.
 */
package util;

import android.support.v4.media.b_2;

import java.util.TimeZone;

public final class NumberParser {
    /**
     * Not used by either method here.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    // Parses the decimal digits between beginIndex and endIndex, accumulating negatively to avoid overflow.
    public static int parseNumber(String value, int beginIndex, int endIndex) throws NumberFormatException {
        int index;
        int result;
        // Bounds are checked first; an empty range, with beginIndex equal to endIndex, is allowed
        // and returns 0.
        if (beginIndex < 0 || endIndex > value.length() || beginIndex > endIndex) {
            throw new NumberFormatException(value);
        }
        if (beginIndex < endIndex) {
            index = beginIndex + 1;
            int digit = Character.digit(value.charAt(beginIndex), 10);
            // Signs such as + or - are not digits and throw here.
            if (digit < 0) {
                StringBuilder message = b_2.b("Invalid number: ");
                message.append(value.substring(beginIndex, endIndex));
                throw new NumberFormatException(message.toString());
            }
            result = -digit;
        } else {
            index = beginIndex;
            result = 0;
        }
        while (index < endIndex) {
            int next = index + 1;
            int digit = Character.digit(value.charAt(index), 10);
            if (digit < 0) {
                StringBuilder message = b_2.b("Invalid number: ");
                message.append(value.substring(beginIndex, endIndex));
                throw new NumberFormatException(message.toString());
            }
            // Accumulating negatively lets the total reach the int minimum; for "123" it goes -1,
            // -12, -123, and the final negation gives 123.
            result = (result * 10) - digit;
            index = next;
        }
        return -result;
    }

    public static boolean matchesCharAt(String value, int index, char c) {
        // An index at or past the end yields false instead of throwing.
        return index < value.length() && value.charAt(index) == c;
    }
}
