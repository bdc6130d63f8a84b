/*
 * Holds the views of the more-apps screen: a title bar, a progress bar and a RecyclerView. Its
 * constructor only stores views that the caller has already found.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.TitleBarBinding;

/** View binding of activity_more_apps (built by MoreAppsActivity). */
public final class MoreAppsBinding implements ViewBinding {
    /**
     * Returned by getRoot as a plain View.
     */
    public final ConstraintLayout root;
    /**
     * The title bar's own views are held by TitleBarBinding.
     */
    public final TitleBarBinding viewToolbar;
    /**
     * The progress indicator.
     */
    public final ProgressBar progressBar;
    /**
     * The list of entries.
     */
    public final RecyclerView rvMoreApps;

    public MoreAppsBinding(ConstraintLayout root, TitleBarBinding viewToolbar, ProgressBar progressBar, RecyclerView rvMoreApps) {
        this.root = root;
        this.viewToolbar = viewToolbar;
        this.progressBar = progressBar;
        this.rvMoreApps = rvMoreApps;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
