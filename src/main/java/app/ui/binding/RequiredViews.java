package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookup the hand-written bindings share. */
public final class RequiredViews {
    private RequiredViews() {
    }

    /** The child with this id; a NullPointerException names it when it is missing. */
    public static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
