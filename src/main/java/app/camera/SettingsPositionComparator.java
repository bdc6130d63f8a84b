/*
 * Orders SettingsModel rows by ascending position; any other element type fails the cast with
 * ClassCastException.
 */
package app.camera;

import com.caldetor.datetimelocationproof.models.SettingsModel;

import java.util.Comparator;

public final class SettingsPositionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((SettingsModel) first).getPosition()), Integer.valueOf(((SettingsModel) second).getPosition()));
    }
}
