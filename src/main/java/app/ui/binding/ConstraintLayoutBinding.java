/*
 * Wraps an already built ConstraintLayout as a view binding; rootView and root hold the same
 * layout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;

    public ConstraintLayoutBinding(ConstraintLayout root) {
        this.rootView = root;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
