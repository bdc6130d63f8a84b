package app.camera;

import com.caldetor.datetimelocationproof.models.SettingsModel;

import java.util.Comparator;

/**
 * Orders SettingsModel items by getPosition. Elements of any other type make the cast throw.
 */
public final class SettingsPositionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((SettingsModel) obj).getPosition()), Integer.valueOf(((SettingsModel) obj2).getPosition()));
    }
}
