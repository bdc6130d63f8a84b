package app.listeners;

import com.caldetor.datetimelocationproof.models.FileNameModel;
import com.caldetor.datetimelocationproof.models.SettingsModel;

import java.util.ArrayList;

/** The rows were reordered by a drag; the list holds them in their new order. */
public interface OnOrderChangedListener<T> {
    void onOrderChanged(ArrayList<T> list);

    default void onSettingsChanged(ArrayList<SettingsModel> list) {
    }

    default void onFileNamesChanged(ArrayList<FileNameModel> list) {
    }
}
