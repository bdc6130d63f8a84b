package app.camera;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import java.util.Comparator;

/** Orders the file-name parts by their saved position. */
public final class FileNamePositionComparator<T> implements Comparator<FileNameModel> {
    @Override
    public final int compare(FileNameModel first, FileNameModel second) {
        return Integer.compare(first.getPosition(), second.getPosition());
    }
}
