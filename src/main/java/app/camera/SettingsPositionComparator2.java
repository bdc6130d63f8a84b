/*
 * Orders SettingsModel items by ascending getPosition. Integer.compare avoids the overflow that
 * subtracting positions could cause, and any other item type throws ClassCastException.
 */
package app.camera;

import com.caldetor.datetimelocationproof.models.SettingsModel;

import java.util.Comparator;

public final class SettingsPositionComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((SettingsModel) obj).getPosition(), ((SettingsModel) obj2).getPosition());
    }
}
