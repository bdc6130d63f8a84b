/*
 * Inflates the splash layout and wraps its root and version label. The constructor is private, so
 * inflate is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetor.datetimelocationproof.R;

/** View binding of activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txtVersion;

    private ActivitySplashBinding(ConstraintLayout root, TextView txtVersion) {
        this.root = root;
        this.txtVersion = txtVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachment turned off and then adds the view itself when asked, so the
     * returned root is the splash view in both cases. A true flag needs a non-null parent.
     * txtVersion comes from findChildViewById with no check, so it is null if the layout lacks
     * that id.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ActivitySplashBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.txtVersion));
    }
}
