/*
 * Comparator for SettingsModel entries that passes their two position values to r0_2.a and returns
 * its result.
 */
package app.camera;

import com.caldetor.datetimelocationproof.models.SettingsModel;

import java.util.Comparator;

public final class SettingsPositionComparator3<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return androidx.lifecycle.r0_2.a(((SettingsModel) obj).getPosition(), ((SettingsModel) obj2).getPosition());
    }
}
