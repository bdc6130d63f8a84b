package callbacks;

import com.caldetor.datetimelocationproof.ui.fragments.FileNameFragment;

/** Posted a second after the file-name parts were reordered: redraws the list in its new order. */
public final class FileNameRunnable implements Runnable {
    public final int kind;
    public final FileNameFragment fragment;

    public FileNameRunnable(int kind, FileNameFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getFileAdapter().notifyDataSetChanged();
    }
}
